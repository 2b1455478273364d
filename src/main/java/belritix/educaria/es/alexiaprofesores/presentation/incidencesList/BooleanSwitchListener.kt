/*
 * Writes the switch state into the incidence as the string "true" or "false", the form
 * BooleanIncidenceViewHolder.bind reads back with toBoolean.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence

import android.widget.CompoundButton

internal class BooleanSwitchListener(private val incidence : Incidence) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(cb: CompoundButton?, isChecked: Boolean) {
        incidence.value = isChecked.toString()
    }
}
