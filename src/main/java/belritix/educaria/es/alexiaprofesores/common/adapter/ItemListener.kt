/*
 * Declares a position callback and a query that must report whether a given position is selected.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface ItemListener {
    fun onItem(position: Int)

    fun isSelected(position: Int): Boolean
}
