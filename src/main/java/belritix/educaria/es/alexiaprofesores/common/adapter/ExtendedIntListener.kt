/*
 * Extends IntListener, so implementers handle onAction and onRemove as well as two more position
 * callbacks.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface ExtendedIntListener : IntListener {
    fun onFirst(position: Int)

    fun onSecond(position: Int)
}
