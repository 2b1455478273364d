/*
 * Writes each checkbox change into the shared list at the tapped index; ConfirmSelectionListener
 * reads that list on OK.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import android.content.DialogInterface

class CheckedChangeListener(private val items: ArrayList<Boolean>) : DialogInterface.OnMultiChoiceClickListener {

    override fun onClick(di: DialogInterface, i: Int, isChecked: Boolean) {
        items[i] = isChecked
    }
}
