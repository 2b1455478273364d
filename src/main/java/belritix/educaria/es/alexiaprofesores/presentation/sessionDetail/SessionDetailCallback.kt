/*
 * Handles the session-detail response. On success, it starts the assessment request for the same
 * session id and shows the mapped detail. On error, it passes an Error to the view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.SessionDetailResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.SessionDetailResponseToSessionDetail

class SessionDetailCallback internal constructor(private val presenter: SessionDetailPresenterImpl, private val sessionId: String) : ResultCallback<SessionDetailResponse> {

    override fun onSuccess(result: SessionDetailResponse?) {
        // Assessments are requested before the null check, so they load even when the detail
        // result is null.
        presenter.loadAssessments(sessionId)

        if (result != null) {
            val sessionDetail = SessionDetailResponseToSessionDetail.turnInto(result)
            presenter.view.showSessionDetail(sessionDetail)
        }
    }

    override fun onError(errorResponse: ErrorResponse?) {
        val sessionDetailError = Error(errorResponse?.errorCode, errorResponse?.descripcion)
        presenter.view.showSessionDetailError(sessionDetailError)
    }
}
