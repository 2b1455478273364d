/*
 * Passes session-detail results from the network layer to a ResultCallback. SessionDetailFetcher
 * wraps each caller's listener in a new adapter per request.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.SessionDetailResponse

class SessionDetailListenerAdapter(
    private val listener: ResultCallback<SessionDetailResponse>
) : ApiCallbacks.SessionDetailListener {

    override fun onSuccess(response: SessionDetailResponse) {
        listener.onSuccess(response)
    }

    /**
     * The error is handed over as the same object, without mapping or retry.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
