/*
 * Declares two position callbacks, which ExtendedIntListener inherits and builds on with two more.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface IntListener {
    fun onAction(position: Int)

    fun onRemove(position: Int)
}
