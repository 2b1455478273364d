/*
 * Declares two position callbacks, one for the left action and one for the right.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface PairListener {
    fun onLeft(position: Int)

    fun onRight(position: Int)
}
