/*
 * Adapts ApiCallbacks.PostResponseCallbackEight to a ResultCallback, forwarding a PostResponse on
 * success or an ErrorResponse on failure to the wrapped listener unchanged.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

/**
 * The in-projection lets the listener be typed for any supertype of PostResponse.
 */
class SessionPostCallbackAlt(private val listener: ResultCallback<in PostResponse>)
    : ApiCallbacks.PostResponseCallbackEight {

    override fun onSuccess(response: PostResponse) {
        listener.onSuccess(response)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }

}
