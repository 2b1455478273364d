/*
 * Declares one callback reporting a position together with its new checked state.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface CheckListener {
    fun onCheckedChange(position: Int, checked: Boolean)
}
