/*
 * Declares a single no-argument callback, onEvent, which carries no payload.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface VoidListener {
    fun onEvent()
}
