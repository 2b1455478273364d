/*
 * Declares one callback that receives a single integer id.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface IdAction {
    fun onIdAction(id: Int)
}
