/*
 * Mutable request body for sending a communication; every property starts null and is set one by
 * one before sending.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

class SendCommunicationPostBody {
    var token: String? = null
    var asunto: String? = null
    var descripcion: String? = null
    var isContestable: Boolean? = null
    var isEnviarEmail: Boolean? = null
    var adjuntos: List<FicheroAdjunto>? = null
    var destinatarios: ReceiverPostBody? = null
}
