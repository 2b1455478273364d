/*
 * Declares one callback that receives a single String value.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface ValueListener {
    fun onValue(value: String)
}
