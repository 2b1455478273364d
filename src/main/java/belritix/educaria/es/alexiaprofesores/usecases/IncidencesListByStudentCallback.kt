/*
 * Adapts ApiCallbacks.IncidencesListByStudentListener to a ResultCallback.
 * IncidencesListByStudentUseCase creates one per request, and it relays a student's incidence list
 * or the error unchanged.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesListByStudentResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class IncidencesListByStudentCallback(private val listener: ResultCallback<in IncidencesListByStudentResponse>)
    : ApiCallbacks.IncidencesListByStudentListener {

    override fun onSuccess(
        response: IncidencesListByStudentResponse) {
        listener.onSuccess(response)
    }

    /**
     * The ErrorResponse is not inspected here, so error handling is the listener's job.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }

}
