/*
 * Turns one CommunicationResponse into the Communication model used for list entries. Every field
 * is copied one to one except two. The short description becomes an empty string when it is
 * missing. The sender role passes through StringListUtils.orEmpty.
 * CommunicationsListResponseToCommunicationsList calls this for each item of a page.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.StringListUtils
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Communication

object CommunicationResponseToCommunication {

    /**
     * Guarantees that descripcionCorta is non-null on the result, e.g. a response without a short
     * description yields "".
     */
    private fun setShorterDescription(communicationResponse: CommunicationResponse, communication: Communication) {
        if (communicationResponse.descripcionCorta != null) {
            communication.descripcionCorta = communicationResponse.descripcionCorta
        } else {
            communication.descripcionCorta = ""
        }
    }

    fun turnInto(communicationResponse: CommunicationResponse): Communication {
        val communication = Communication()

        setShorterDescription(communicationResponse, communication)

        // The remaining fields are assigned as received, with no substitute for missing values.
        communication.fecha = communicationResponse.fecha
        communication.guidComunicado = communicationResponse.guidComunicado
        communication.guidRemitente = communicationResponse.guidRemitente
        communication.isContestable = communicationResponse.isContestable
        communication.isEnviado = communicationResponse.isEnviado
        communication.titulo = communicationResponse.titulo
        communication.isLeido = communicationResponse.isLeido
        communication.tieneAdjuntos = communicationResponse.tieneAdjuntos
        communication.remitente = communicationResponse.remitente
        communication.isFooter = communicationResponse.isFooter
        communication.role = StringListUtils.orEmpty(communicationResponse.rolRemitente)

        return communication
    }
}
