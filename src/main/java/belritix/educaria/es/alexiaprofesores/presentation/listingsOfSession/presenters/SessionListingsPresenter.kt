package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters

import belritix.educaria.es.alexiaprofesores.common.constants.DidacticProgrammingType
import belritix.educaria.es.alexiaprofesores.recipient.RowState
import belritix.educaria.es.alexiaprofesores.common.utils.CodeHelper
import belritix.educaria.es.alexiaprofesores.data.interactors.AnnotationsInteractor
import belritix.educaria.es.alexiaprofesores.data.interactors.RelatedActivitiesInteractor
import belritix.educaria.es.alexiaprofesores.data.source.repository.Repository
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AnnotationToSubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityBasePresenter
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityBaseView

import android.content.Context

/**
 * sessionId and sessionDate are fixed when the presenter is built and used by both loads.
 */
class SessionListingsPresenter(private val sessionId: String, private val sessionDate: String) :
    SubentityBasePresenter(), AnnotationsPresenter {

    // Set in attach; read by the result callbacks
    lateinit var view: AnnotationsListView
    /**
     * Must run before start, because the callbacks read view; a view that is not an
     * AnnotationsListView throws on the cast.
     */
    override fun attach(context: Context, view: SubentityBaseView, repository: Repository) {
        this.view = view as AnnotationsListView
        attach2(context, view, repository)
    }


    /**
     * These sessionId and sessionDate parameters hide the presenter's own properties, so the
     * caller's values are the ones used.
     */
    override fun removeAnnotation(
        sessionId: String,
        sessionDate: String,
        annotationCard: AnnotationCard
    ) {
        // A removal is sent as an activity-type row marked deleted.
        postSubentityDetailSession(
            AnnotationToSubentityDetailSessionPostBody.turnInto(
                annotationCard,
                sessionId,
                DidacticProgrammingType.TIPO_PROG_DIDACTICA_ACTIVITY.value,
                RowState.ROW_ESTADO_DELETED.value
            ), RowState.ROW_ESTADO_DELETED
        )
    }

    override fun loadSessionDetail(url: String, fileName: String) {
    }

    /**
     * Throws if the user has no token.
     */
    fun loadRelatedActivities() {
        RelatedActivitiesInteractor(repository).fetchRelatedActivities(
            UserContainer.instance.token!!,
            sessionId,
            sessionDate,
            CodeHelper.codeFive,
            null,
            null,
            RelatedActivitiesCallback(this)
        )
    }

    fun loadAnnotations() {
        AnnotationsInteractor(repository).fetchAnnotationsBySession(
            UserContainer.instance.token!!,
            sessionId,
            sessionDate,
            AnnotationsCallback(this)
        )
    }

    /**
     * Annotations are requested first, then related activities. Each reports through its own
     * callback and error method, so an error for one does not stop the other.
     */
    override fun start() {
        loadAnnotations()
        loadRelatedActivities()
    }
}
