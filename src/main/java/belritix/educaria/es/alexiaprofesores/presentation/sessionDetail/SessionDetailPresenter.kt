/*
 * Presenter contract for the session detail screen, adding a request for related activities by
 * session id and date.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import android.content.Context

interface SessionDetailPresenter : Presenter<Context, SessionDetailView> {

    fun loadRelatedActivities(sessionId: String, sessionDate: String)
}
