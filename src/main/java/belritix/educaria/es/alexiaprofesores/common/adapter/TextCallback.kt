/*
 * Declares one callback that receives a single String.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface TextCallback {
    fun onText(text: String)
}
