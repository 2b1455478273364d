/*
 * Builds a post body from an annotation card and hands it, with a row state, to the inherited
 * postSubentityDetailSession. Deletion always sends the deleted state. Saving sends the modified
 * state when the card already has an annotationId, and the created state otherwise. attach stores
 * the view as an AnnotationSubentityFragment and then runs attachBase, so this presenter works
 * only with that fragment type.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AnnotationToSubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.recipient.DidacticType
import belritix.educaria.es.alexiaprofesores.recipient.RowState

import android.content.Context

class AnnotationSubentityPresenter:SubentityDetailSessionBasePresenter(), SubentityDetailSessionPresenter {

    private var annotationView:AnnotationSubentityView? = null

    override fun downloadAttachment(url:String, fileName:String) {

    }

    fun deleteAnnotation(sessionId:String, sessionDate:String, annotationCard:AnnotationCard) {
        // The deleted state is sent whether or not the card has an annotationId.
        val postBody = AnnotationToSubentityDetailSessionPostBody.turnInto(annotationCard, sessionId, DidacticType.TIPO_PROG_DIDACTICA_ANOTATIONS.value, RowState.ROW_ESTADO_DELETED.value)
        postSubentityDetailSession(postBody, RowState.ROW_ESTADO_DELETED)
    }

    fun saveAnnotation(sessionId:String, sessionDate:String, annotationCard:AnnotationCard) {
        // The same null check picks both the numeric value inside the body and the enum passed
        // next to it, so the two always agree. For example, a card whose annotationId is null is
        // posted as CREATED.
        val postBody = AnnotationToSubentityDetailSessionPostBody.turnInto(annotationCard, sessionId, DidacticType.TIPO_PROG_DIDACTICA_ANOTATIONS.value, if (annotationCard.annotationId != null) RowState.ROW_ESTADO_MODIFIED.value else RowState.ROW_ESTADO_CREATED.value)
        postSubentityDetailSession(postBody, if (annotationCard.annotationId != null) RowState.ROW_ESTADO_MODIFIED else RowState.ROW_ESTADO_CREATED)
    }

    override fun attach(context:Context, view:SubentityDetailSessionView, repository:TeacherApiRequests) {
        // The cast throws ClassCastException for any other view type, and it does so before
        // attachBase runs.
        annotationView = view as AnnotationSubentityFragment
        attachBase(context, view, repository)
    }

    companion object {

        private val TAG = "AnnotationSubentityPresenter"
    }
}
