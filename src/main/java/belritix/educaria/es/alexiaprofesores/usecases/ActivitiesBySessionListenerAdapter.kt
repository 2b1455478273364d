/*
 * Passes the network layer's activities-by-session callbacks to a ResultCallback without changing
 * them. ActivitiesBySessionFetcher wraps each caller's listener in a new adapter for every
 * request, so no state is shared between requests.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ActivitiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse

class ActivitiesBySessionListenerAdapter(
    private val listener: ResultCallback<ActivitiesBySessionResponse>
) : ApiCallbacks.ActivitiesBySessionListener {

    override fun onSuccess(activitiesBySessionResponse: ActivitiesBySessionResponse) {
        listener.onSuccess(activitiesBySessionResponse)
    }

    /**
     * The ErrorResponse is handed on as the same object, with no mapping or retry.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
