/*
 * Converts one activity response into an ActivityCard. It copies each field onto a freshly built
 * card and maps every attachment through AttachmentResponseToAttachment, so the card holds only
 * presentation types.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.ActivityResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Attachment

object ActivityResponseToActivityCard {
    fun turnInto(activityResponse: ActivityResponse): ActivityCard {
        val activityCard = ActivityCard()
        activityCard.sessionId = activityResponse.guidSesion
        activityCard.activityId = activityResponse.guidActividad
        activityCard.date = activityResponse.fecha
        activityCard.description = activityResponse.descripcion
        activityCard.duration = activityResponse.duracion
        activityCard.title = activityResponse.nombre
        activityCard.visibility = activityResponse.visibilidad
        activityCard.isEvaluable = activityResponse.isEvaluable
        activityCard.hasBeenEvaluated = activityResponse.haSidoEvaluda
        // A null adjuntos leaves this list empty, so attachmentsList is never null after mapping.
        // Attachments keep the order they have in the response.
        val attachments = arrayListOf<Attachment>()
        activityResponse.adjuntos?.forEach {
            attachments.add(AttachmentResponseToAttachment.turnInto(it));
        }
        activityCard.attachmentsList = attachments
        return activityCard
    }
}
