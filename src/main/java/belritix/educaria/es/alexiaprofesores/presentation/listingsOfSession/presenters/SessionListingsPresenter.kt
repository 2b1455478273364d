/*
 * Drives a session's listings screen: start requests the session's annotations and then its
 * related activities. Each reply comes back through its own callback, which casts this presenter's
 * view to AnnotationsListView to show data or errors. attach must run first, since it sets the
 * view and hands the context and repository to the base presenter that the fetchers use. Removing
 * an annotation goes through the base presenter's session-detail post.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters

import belritix.educaria.es.alexiaprofesores.recipient.DidacticType
import belritix.educaria.es.alexiaprofesores.recipient.RowState
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.usecases.AnnotationsBySessionFetcher
import belritix.educaria.es.alexiaprofesores.usecases.RelatedActivitiesFetcher
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AnnotationToSubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionBasePresenter
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionView

import android.content.Context

class SessionListingsPresenter(private val sessionId: String, private val sessionDate: String) :
    SubentityDetailSessionBasePresenter(), AnnotationsPresenter {

    /**
     * A view that is not an AnnotationsListView fails here at the cast, before the base presenter
     * is attached.
     */
    override fun attach(context: Context, view: SubentityDetailSessionView, repository: TeacherApiRequests) {
        this.view = view as AnnotationsListView
        attachBase(context, view, repository)
    }


    /**
     * The posted body uses the sessionId argument, not the constructor's; the deleted row state
     * goes both inside the body and to the post call.
     */
    override fun removeAnnotation(
        sessionId: String,
        sessionDate: String,
        annotationCard: AnnotationCard
    ) {
        // A removal is sent as an annotation-type row marked deleted.
        postSubentityDetailSession(
            AnnotationToSubentityDetailSessionPostBody.turnInto(
                annotationCard,
                sessionId,
                DidacticType.TIPO_PROG_DIDACTICA_ANOTATIONS.value,
                RowState.ROW_ESTADO_DELETED.value
            ), RowState.ROW_ESTADO_DELETED
        )
    }

    override fun downloadAttachment(url: String, fileName: String) {
    }

    /**
     * Both loaders assert that the stored user token is non-null, so they throw if no token is
     * set.
     */
    fun loadRelatedActivities() {
        RelatedActivitiesFetcher(repository).fetchRelatedActivities(
            UserContainer.instance.token!!,
            sessionId,
            sessionDate,
            AppConstants.apiVersion,
            null,
            null,
            RelatedActivitiesCallback(this)
        )
    }

    fun loadAnnotations() {
        AnnotationsBySessionFetcher(repository).fetchAnnotationsBySession(
            UserContainer.instance.token!!,
            sessionId,
            sessionDate,
            AnnotationsCallback(this)
        )
    }

    override fun start() {
        loadAnnotations()
        loadRelatedActivities()
    }
}
