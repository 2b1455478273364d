/*
 * Adapts ApiCallbacks.AssessmentBySessionListener to a ResultCallback. The response object and the
 * ErrorResponse are passed on as received, without copying, filtering or conversion.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse

/**
 * Its only field is the wrapped listener, so it holds no per-request state.
 */
class AssessmentBySessionListenerAdapter(
    private val listener: ResultCallback<AssessmentBySessionResponse>
) : ApiCallbacks.AssessmentBySessionListener {

    override fun onSuccess(response: AssessmentBySessionResponse) {
        listener.onSuccess(response)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
