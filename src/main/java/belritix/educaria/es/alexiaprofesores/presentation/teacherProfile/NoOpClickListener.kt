/*
 * A dialog button listener that does nothing, so the button only closes the dialog.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {}
}
