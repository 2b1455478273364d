/*
 * Flags the task form as modified whenever the evaluable checkbox toggles, whether it becomes
 * checked or unchecked.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.widget.CompoundButton

internal class EvaluableChangeListener(private val fragment: TaskSubentityFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(checkboxView: CompoundButton?, isChecked: Boolean) {
        fragment.modified = true
    }
}
