/*
 * Adapts ApiCallbacks.IncidencesBySessionListener to a ResultCallback for
 * IncidencesBySessionUseCase, so the incidence definitions for a session, or the error, reach the
 * caller's listener unchanged.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesBySessionResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class IncidencesBySessionCallback(private val listener: ResultCallback<in IncidencesBySessionResponse>): ApiCallbacks.IncidencesBySessionListener {

    /**
     * The response object is forwarded as received, without copying or filtering.
     */
    override fun onSuccess(incidencesBySessionResponse: IncidencesBySessionResponse) {
        listener.onSuccess(incidencesBySessionResponse)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
