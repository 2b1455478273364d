/*
 * Adapts ApiCallbacks.StudentIncidenceListener to a ResultCallback for
 * IncidenceStudentSessionUseCase, relaying the result of a student incidence post without changes.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class IncidenceUpdateCallback(private val listener: ResultCallback<in PostResponse>)
    : ApiCallbacks.StudentIncidenceListener {

    override fun onSuccess(response: PostResponse) {
        listener.onSuccess(response)
    }

    /**
     * Errors are not retried or mapped; the listener receives the ErrorResponse directly.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }

}
