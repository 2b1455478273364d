/*
 * Declares a single no-argument callback, onRefresh, for implementers to supply.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface RefreshListener {
    fun onRefresh()
}
