/*
 * Adapts a ResultCallback to ApiCallbacks.ConfirmationListener for ConfirmListUseCase, so a
 * confirmation post's success or error is forwarded unchanged to the wrapped listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class EvaluationsBySessionCallback(private val listener: ResultCallback<in PostResponse>)
    : ApiCallbacks.ConfirmationListener {

    override fun onSuccess(response: PostResponse) {
       listener.onSuccess(response)
    }

    /**
     * Errors are not handled here; the ErrorResponse goes straight to the listener.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }

}
