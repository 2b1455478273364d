/*
 * Shared, stateless dialog listener whose click does nothing, for buttons that need no action.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
