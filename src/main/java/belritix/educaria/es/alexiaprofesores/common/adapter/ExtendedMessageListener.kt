/*
 * Extends MessageListener with a three-string message callback and a callback carrying four
 * positional booleans.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface ExtendedMessageListener : MessageListener {
    fun onMessageParts(id: String, type: String, message: String)

    fun onFlags(enabled: Boolean, enable: Boolean, sign: Boolean, emote: Boolean)
}
