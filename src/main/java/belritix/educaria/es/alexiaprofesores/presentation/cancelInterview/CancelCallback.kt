/*
 * Passes the result of the interview-status post back to the screen: success asks the presenter's
 * view to confirm the cancellation, and failure is repackaged and shown as an error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.cancelInterview

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class CancelCallback(private val presenter: CancelInterviewPresenterImpl) : ResultCallback<PostResponse> {

    override fun onSuccess(t: PostResponse?) {
        presenter.view.showCancelSuccess()
    }

    override fun onError(error: ErrorResponse?) {
        // A null error gives an Error whose code and description are both null.
        presenter.view.showError(Error(error?.errorCode, error?.descripcion))
    }

}
