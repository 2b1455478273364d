/*
 * Receives the outcome of sending a communication and passes it to the presenter's view, either as
 * a sent confirmation or as an Error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class PresenterSendCallback(private val presenter: CommunicationPresenterImpl)
    : ResultCallback<PostResponse>{

    override fun onSuccess(response: PostResponse?) {
        presenter.view.showCommunicationSent()
    }

    override fun onError(response: ErrorResponse?) {
        // The response may be null, in which case the Error is still built with a null code and
        // description.
        val error = Error(
                response?.errorCode,
                response?.descripcion
        )
        presenter.view.showError(error)
    }
}
