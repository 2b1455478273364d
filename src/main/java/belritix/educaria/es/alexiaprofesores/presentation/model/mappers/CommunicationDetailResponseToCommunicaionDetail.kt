/*
 * Maps a CommunicationDetailResponse into the CommunicationDetail shown for a single message.
 * Description and sender id go through private setters that replace null with an empty string. The
 * sender role and the receiver list go through StringListUtils, and the remaining fields are
 * copied as they are. Each attachment in adjuntos is rebuilt as an Attachment inline rather than
 * through AttachmentResponseToAttachment.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.StringListUtils
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationDetailResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Attachment
import belritix.educaria.es.alexiaprofesores.presentation.model.CommunicationDetail

object CommunicationDetailResponseToCommunicaionDetail {

    /**
     * A null descripcion becomes "", so description is never null after turnInto.
     */
    private fun setDescription(communicationDetailResponse: CommunicationDetailResponse, communicationDetail: CommunicationDetail) {
        if (communicationDetailResponse.descripcion != null) {
            communicationDetail.description = communicationDetailResponse.descripcion
        } else {
            communicationDetail.description = ""
        }
    }

    /**
     * A null guidRemitente becomes "", so senderId is never null after turnInto.
     */
    private fun setSenderId(communicationDetailResponse: CommunicationDetailResponse, communicationDetail: CommunicationDetail) {
        if (communicationDetailResponse.guidRemitente != null) {
            communicationDetail.senderId = communicationDetailResponse.guidRemitente
        } else {
            communicationDetail.senderId = ""
        }
    }

    fun turnInto(communicationDetailResponse: CommunicationDetailResponse): CommunicationDetail {
        val detail = CommunicationDetail()

        setSenderId(communicationDetailResponse, detail)

        // Message, date, title, receivers, sender name and the two flags are assigned as received,
        // with no substitute for missing values.
        detail.message = communicationDetailResponse.mensaje

        detail.date = communicationDetailResponse.fecha

        detail.title = communicationDetailResponse.titulo

        setDescription(communicationDetailResponse, detail)

        detail.isContestable = communicationDetailResponse.isContestable

        detail.senderName = communicationDetailResponse.remitente

        detail.isSended = communicationDetailResponse.isEnviado

        detail.receivers = communicationDetailResponse.destinatarios

        detail.senderRole = StringListUtils.orEmpty(communicationDetailResponse.rolRemitente)

        detail.receiversList = StringListUtils.filterNonBlank(communicationDetailResponse.destinatariosArray)

        // A fresh list is set before the loop, which keeps the !! below from failing and leaves an
        // empty list when adjuntos is null.
        detail.attachmentList = ArrayList()

        val adjuntos = communicationDetailResponse.adjuntos
        if (adjuntos != null) {
            for (attachmentResponse in adjuntos) {
                val attachment = Attachment()
                // Here id comes from alias and name from nombre, the opposite pairing to
                // AttachmentResponseToAttachment.
                attachment.id = attachmentResponse.alias
                attachment.name = attachmentResponse.nombre
                attachment.url = attachmentResponse.URL
                detail.attachmentList!!.add(attachment)
            }
        }

        return detail
    }
}
