/*
 * Declares one callback that passes a single integer count to implementers.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface CountListener {
    fun onCount(value: Int)
}
