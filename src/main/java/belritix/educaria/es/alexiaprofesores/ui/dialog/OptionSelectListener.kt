/*
 * Records each tapped row's index in markedElement without closing the dialog; the options' flags
 * change only on confirm.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import android.content.DialogInterface

internal class OptionSelectListener(private val fragment: MultiSelectionDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.markedElement = which
    }
}
