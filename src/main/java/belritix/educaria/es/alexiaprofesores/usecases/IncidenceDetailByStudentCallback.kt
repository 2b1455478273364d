/*
 * Bridges ApiCallbacks.IncidenceDetailByStudentListener to a ResultCallback for
 * IncidenceDetailByStudentUseCase, passing an incidence detail response or an ErrorResponse
 * straight through.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailByStudentResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class IncidenceDetailByStudentCallback(private val listener: ResultCallback<in IncidenceDetailByStudentResponse>)
    : ApiCallbacks.IncidenceDetailByStudentListener {


    /**
     * There is no filtering or transformation: the response object itself goes to the listener.
     */
    override fun onSuccess(response: IncidenceDetailByStudentResponse) {
        listener.onSuccess(response)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }

}
