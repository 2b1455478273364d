/*
 * Relays annotation-by-session callbacks from the network layer to a ResultCallback.
 * AnnotationsBySessionFetcher wraps the caller's listener in a new adapter for each request.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.AnnotationsBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse

class AnnotationsBySessionListenerAdapter(
    private val listener: ResultCallback<AnnotationsBySessionResponse>
) : ApiCallbacks.AnnotationsBySessionListener {

    override fun onSuccess(response: AnnotationsBySessionResponse) {
        listener.onSuccess(response)
    }

    /**
     * Failures reach the caller as the same ErrorResponse object, with nothing logged or retried
     * here.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
