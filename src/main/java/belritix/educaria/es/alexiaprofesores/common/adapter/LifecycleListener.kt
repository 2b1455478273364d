/*
 * Declares two no-argument callbacks, onBegin and onHalt, and implementers must supply both.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface LifecycleListener {

    fun onBegin()

    fun onHalt()
}
