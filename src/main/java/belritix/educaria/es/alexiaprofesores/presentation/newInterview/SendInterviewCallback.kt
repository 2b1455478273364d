/*
 * Turns the outcome of posting an interview into a call on the presenter's view. Success calls
 * onInterviewSent and failure calls onInterviewError. The presenter's view must already be
 * attached.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class SendInterviewCallback(private val presenter: SendInterviewPresenter) : ResultCallback<PostResponse> {
    override fun onSuccess(response: PostResponse?) {
        presenter.view.onInterviewSent()
    }

    override fun onError(response: ErrorResponse?) {
        // A null error response still reaches the view, as an Error whose code and description are
        // both null.
        presenter.view.onInterviewError(Error(response?.errorCode, response?.descripcion))
    }
}
