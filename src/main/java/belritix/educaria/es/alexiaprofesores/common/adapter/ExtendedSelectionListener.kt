/*
 * Extends SelectionListener, so implementers handle its three selection callbacks as well as two
 * position callbacks.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface ExtendedSelectionListener : SelectionListener {
    fun onFirst(position: Int)

    fun onSecond(position: Int)
}
