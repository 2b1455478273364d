/*
 * Adapts ApiCallbacks.IncidencesValuesByStudentAndSessionListener to a ResultCallback.
 * IncidencesValuesUseCase builds one per request, and it forwards the values response for a
 * student and session, or the error, to the listener unchanged.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesValuesByStudentAndSessionResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class IncidencesValuesCallback(private val listener: ResultCallback<in IncidencesValuesByStudentAndSessionResponse>)
    : ApiCallbacks.IncidencesValuesByStudentAndSessionListener {

    override fun onSuccess(incidencesValuesByStudentAndSessionResponse: IncidencesValuesByStudentAndSessionResponse) {
        listener.onSuccess(incidencesValuesByStudentAndSessionResponse)
    }

    /**
     * Errors pass through as the same ErrorResponse, without mapping.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
