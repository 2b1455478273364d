/*
 * Declares a single no-argument callback, onTrigger.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface Trigger {
    fun onTrigger()
}
