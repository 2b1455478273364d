/*
 * Copies an AttachmentResponse into a new Attachment, taking id from nombre, name from alias and
 * url from URL.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.AttachmentResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Attachment

object AttachmentResponseToAttachment {
    fun turnInto(attachmentResponse: AttachmentResponse): Attachment {
        val attachment = Attachment()
        attachment.id = attachmentResponse.nombre
        attachment.name = attachmentResponse.alias
        attachment.url = attachmentResponse.URL
        return attachment
    }
}
