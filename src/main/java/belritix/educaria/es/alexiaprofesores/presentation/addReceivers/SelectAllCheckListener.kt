/*
 * Sets every entry's isSending to the select-all state, redraws the list through the adapter, then
 * re-evaluates the add button.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import android.widget.CompoundButton

class SelectAllCheckListener(val fragment: AddUniReceiverFragment)
    : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        for (tutor in fragment.studentAndTutors.tutorsList) tutor.isSending = isChecked
        fragment.adapter.notifyDataSetChanged()
        fragment.updateAddButtonState()
    }
}
