/*
 * Builds the save request for an annotation from its card, the caller's session id, programme type
 * and row state, and the stored user token.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.model.SubentityDetailSessionPostBody

object AnnotationToSubentityDetailSessionPostBody {
    val TAG = "AnnotationToSubentityDetailSessionPostBody"

    /**
     * Uses the same argument order as the activity body, passing null for evaluable, duration and
     * attachments and putting guidActividadRelacionada in the twelfth slot. token!! throws if no
     * token is stored.
     */
    fun turnInto(annotationCard: AnnotationCard, sessionId: String, tipoProgDidactica: Int, rowEstado: Int): SubentityDetailSessionPostBody {
        return SubentityDetailSessionPostBody(
                UserContainer.instance.token!!,
                rowEstado,
                annotationCard.annotationId,
                tipoProgDidactica,
                sessionId,
                annotationCard.date,
                annotationCard.visibility,
                null,
                annotationCard.title,
                annotationCard.description,
                null,
                annotationCard.guidActividadRelacionada,
                null
        )
    }
}
