/*
 * Presenter for the activity list of one session, fixed by the id and date given at construction.
 * start runs loadActivities, which fetches that session's activities with the current user token
 * and hands results to an ActivitiesResponseCallback holding this presenter. Removal posts the
 * activity back to the shared detail-session post with the deleted row state. loadActivities reads
 * this.repository, and attach passes the repository to attachBase, so attach is expected to run
 * before start.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList

import belritix.educaria.es.alexiaprofesores.recipient.DidacticType
import belritix.educaria.es.alexiaprofesores.recipient.RowState
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.ActivitiesBySessionFetcher
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.ActivityToSubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionBasePresenter
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionView

import android.content.Context

class SessionActivitiesPresenter(private val sessionId: String,
                                 private val sessionDate: String) :
        SubentityDetailSessionBasePresenter(),
        RefreshableView {

    /**
     * The sessionId parameter, not the constructor field, goes into the post body. The activity is
     * mapped with the activity didactic type and the deleted row state, and that same state is
     * also passed to postSubentityDetailSession.
     */
    override fun removeActivity(sessionId: String,
                                sessionDate: String,
                                activity: ActivityCard) {
        postSubentityDetailSession(ActivityToSubentityDetailSessionPostBody.turnInto(activity,
                sessionId,
                DidacticType.TIPO_PROG_DIDACTICA_ACTIVITY.value,
                RowState.ROW_ESTADO_DELETED.value,
                null),
                RowState.ROW_ESTADO_DELETED)
    }

    override fun attach(context: Context,
                        view: SubentityDetailSessionView,
                        repository: TeacherApiRequests) {
        // The view must be an ActivitiesListView; any other SubentityDetailSessionView fails this
        // cast before attachBase runs.
        this.view = view as ActivitiesListView
        attachBase(context, view, repository)
    }

    public override fun loadActivities() {
        // Each call builds a new fetcher around the current repository. The token is
        // force-unwrapped, so loading with no token in UserContainer throws.
        ActivitiesBySessionFetcher(this.repository)
                .fetchActivitiesBySession(UserContainer.instance.token!!,
                        sessionId,
                        sessionDate,
                        AppConstants.apiVersion,
                        null,
                        null,
                        ActivitiesResponseCallback(this))
    }

    override fun start() {
        loadActivities()
    }

    override fun downloadAttachment(url: String, fileName: String) {
        // Not used by this presenter.
    }
}
