/*
 * Copies one annotation response onto a new AnnotationCard, including guidActividadRelacionada,
 * the related-activity id that AnnotationToSubentityDetailSessionPostBody sends back when saving.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.AnnotationResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard

object AnnotationResponseToAnnotationCard {
    /**
     * Unlike the activity mapper, this copies no duration and no attachments.
     */
    fun turnInto(annotationResponse: AnnotationResponse): AnnotationCard {
        val annotationCard = AnnotationCard()
        // guidAnotation becomes annotationId, which the post-body mapper reads back as the entity
        // id, so both mappers work on the same card.
        annotationCard.annotationId = annotationResponse.guidAnotation
        annotationCard.date = annotationResponse.fecha
        annotationCard.description = annotationResponse.descripcion
        annotationCard.hasBeenEvaluated = annotationResponse.haSidoEvaluda
        annotationCard.isEvaluable = annotationResponse.isEvaluable
        annotationCard.sessionId = annotationResponse.guidSesion
        annotationCard.title = annotationResponse.nombre
        annotationCard.visibility = annotationResponse.visibilidad
        annotationCard.guidActividadRelacionada = annotationResponse.guidActividadRelacionada
        return annotationCard
    }
}
