/*
 * Propagates a master checkbox of AddMultiAndGroupReceiversFragment to the receivers checkboxes
 * inside the students, tutors and teachers layouts. When selectAllPending is set, one change event
 * only clears the flag and leaves the three boxes alone, so the next change cascades again. Every
 * event, cascaded or not, ends with updateAddButton.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import belritix.educaria.es.alexiaprofesores.ViewIds
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

class CategoryCheckListener(val fragment: AddMultiAndGroupReceiversFragment)
    : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Checked or unchecked, all three category boxes are set to the same value as the master
        // box.
        if (!fragment.selectAllPending) {
            if (isChecked) {
                fragment.view!!.findViewById<View>(ViewIds.studentsLayout)
                    .findViewById<CheckBox>(ViewIds.receiversCheckBox).isChecked = true

                fragment.view!!.findViewById<View>(ViewIds.tutorsLayout)
                    .findViewById<CheckBox>(ViewIds.receiversCheckBox).isChecked = true

                fragment.view!!.findViewById<View>(ViewIds.teachersLayout)
                    .findViewById<CheckBox>(ViewIds.receiversCheckBox).isChecked = true
            } else {
                fragment.view!!.findViewById<View>(ViewIds.studentsLayout)
                    .findViewById<CheckBox>(ViewIds.receiversCheckBox).isChecked = false

                fragment.view!!.findViewById<View>(ViewIds.tutorsLayout)
                    .findViewById<CheckBox>(ViewIds.receiversCheckBox).isChecked = false

                fragment.view!!.findViewById<View>(ViewIds.teachersLayout)
                    .findViewById<CheckBox>(ViewIds.receiversCheckBox).isChecked = false
            }
        } else fragment.selectAllPending = false

        fragment.updateAddButton()
    }
}
