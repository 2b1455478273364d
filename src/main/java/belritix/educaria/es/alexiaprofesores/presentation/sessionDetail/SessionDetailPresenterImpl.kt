/*
 * Drives the session detail requests. start fetches the session detail, its callback then triggers
 * the assessment fetch, and related activities are fetched only on demand. attach must run before
 * start or any load method, because context, view and repository are lateinit. Each load builds a
 * fresh fetcher from the repository and reads the token from UserContainer at the moment of the
 * call.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.AssessmentSessionFetcher
import belritix.educaria.es.alexiaprofesores.usecases.RelatedActivitiesFetcher
import belritix.educaria.es.alexiaprofesores.usecases.SessionDetailFetcher
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import android.content.Context

class SessionDetailPresenterImpl(private val sessionId: String, private val sessionDate: String) : SessionDetailPresenter {

    private lateinit var context: Context
    /**
     * This is internal so the callbacks in this package can reach the view directly.
     */
    internal lateinit var view: SessionDetailView
    private lateinit var repository: TeacherApiRequests

    override fun attach(context: Context, view: SessionDetailView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun loadRelatedActivities(sessionId: String, sessionDate: String) {
        val relatedActivitiesFetcher = RelatedActivitiesFetcher(repository)
        val token = UserContainer.instance.token
        // Without a token, no request is made and the view gets no callback at all.
        if (token != null) {
            relatedActivitiesFetcher.fetchRelatedActivities(token, sessionId, sessionDate, AppConfig.apiVersion, null, null,
                    RelatedActivitiesCallback(this, relatedActivitiesFetcher, sessionId, sessionDate))
        }
    }

    override fun start() {
        loadSessionDetail(sessionId, sessionDate)
    }

    fun loadSessionDetail(sessionId: String, sessionDate: String) {
        val sessionDetailFetcher = SessionDetailFetcher(repository)
        // SessionDetailCallback receives this presenter so that, on success, it can chain
        // loadAssessments with the same session id.
        sessionDetailFetcher.fetchSessionDetail(UserContainer.instance.token.toString(), sessionId, sessionDate, SessionDetailCallback(this, sessionId))
    }

    fun loadAssessments(sessionId: String) {
        val assessmentFetcher = AssessmentSessionFetcher(repository)
        val token = UserContainer.instance.token
        if (token != null) {
            // The id comes from the parameter but the date comes from the constructor field, so
            // both values always belong to this presenter's session only when callers pass
            // sessionId.
            assessmentFetcher.fetchAssessmentSession(token, sessionId, sessionDate, AppConfig.apiVersion, null, null,
                    AssessmentsCallback(this, assessmentFetcher, sessionId))
        }
    }

    companion object {

        private val TAG = "SessionDetailPresenter"
    }
}
