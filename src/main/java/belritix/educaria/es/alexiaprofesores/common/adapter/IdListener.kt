/*
 * Declares three id callbacks: with a name, alone, or with a checked state. Implementers must
 * supply all three.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface IdListener {
    fun onNamed(id: Int, name: String)

    fun onId(id: Int)

    fun onIdChecked(id: Int, checked: Boolean)
}
