/*
 * Declares one callback reporting a position together with its new enabled state.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface ToggleListener {
    fun onToggleChange(position: Int, enabled: Boolean)
}
