/*
 * Extends MessageListener, so implementers must also handle onMessage, and adds four detail
 * strings and a boolean flag.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface DetailListener : MessageListener {
    fun onDetails(name: String, surname: String, receptor: String, type: String)

    fun onFlag(flag: Boolean)
}
