/*
 * Declares one callback that receives a single integer position.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface PositionListener {
    fun onPosition(position: Int)
}
