/*
 * Stores each switch change in the bound assessment as the string "true" or "false", which is the
 * form AssessmentBooleanViewHolder reads back with toBoolean.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment
import android.widget.CompoundButton

class AssessmentSwitchListener(val assess: Assessment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        assess.value = isChecked.toString()
    }
}
