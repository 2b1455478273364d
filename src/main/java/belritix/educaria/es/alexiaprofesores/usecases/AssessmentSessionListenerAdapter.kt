/*
 * Forwards assessment-session callbacks to a ResultCallback. AssessmentSessionFetcher passes a new
 * instance to the shared TeacherApiRequests call, fetchAssessmentDefinition, for each request.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse

class AssessmentSessionListenerAdapter(
    private val listener: ResultCallback<AssessmentSessionResponse>
) : ApiCallbacks.AssessmentSessionListener {

    override fun onSuccess(response: AssessmentSessionResponse) {
        listener.onSuccess(response)
    }

    /**
     * The error object is passed on unchanged, and the caller decides how to handle it.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
