/*
 * Declares one String callback, which DetailListener and ExtendedMessageListener both inherit.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface MessageListener {
    fun onMessage(message: String)
}
