/*
 * Receives the result of the interview detail request and forwards it to the presenter's view. A
 * success is mapped to an InterviewDetail, and an error becomes an Error built from the code and
 * description.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewDetail

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewDetailResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.InterviewDetailResponseToInterviewDetail

class InterviewDetailCallback(private val presenter: InterviewDetailPresenterImpl) :
    ResultCallback<InterviewDetailResponse> {

    override fun onError(response: ErrorResponse?) {
        // A null ErrorResponse gives an Error with both fields null.
        presenter.view.showLoadError(Error(response?.errorCode, response?.descripcion))
    }

    override fun onSuccess(response: InterviewDetailResponse?) {
        presenter.view.showInterviewDetail(InterviewDetailResponseToInterviewDetail.turnInto(response!!))
    }
}
