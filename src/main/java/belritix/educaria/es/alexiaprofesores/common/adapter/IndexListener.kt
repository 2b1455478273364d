/*
 * Declares one callback that receives a single integer index.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface IndexListener {
    fun onIndex(index: Int)
}
