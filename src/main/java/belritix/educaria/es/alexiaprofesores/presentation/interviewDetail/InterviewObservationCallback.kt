/*
 * Reports the result of posting interview observations to the presenter's view. The response body
 * is not read on success, and a null error response yields an Error with both fields null.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewDetail

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class InterviewObservationCallback(private val presenter: InterviewDetailPresenterImpl) :
    ResultCallback<PostResponse> {
    override fun onSuccess(response: PostResponse?) {
        presenter.view.showObservationsSaved()
    }


    override fun onError(response: ErrorResponse?) {
        presenter.view.showObservationsError(Error(response?.errorCode, response?.descripcion))
    }

}
