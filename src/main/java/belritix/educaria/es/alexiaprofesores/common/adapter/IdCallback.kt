/*
 * Declares one integer id callback with the same shape as IdAction, though the two types are
 * distinct.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface IdCallback {
    fun onIdCallback(id: Int)
}
