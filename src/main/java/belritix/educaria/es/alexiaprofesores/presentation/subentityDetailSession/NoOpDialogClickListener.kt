/*
 * Stateless dialog click listener that ignores every click, for buttons needing no action.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
