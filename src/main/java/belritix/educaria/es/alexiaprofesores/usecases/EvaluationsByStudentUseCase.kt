/*
 * Adapts a ResultCallback to ApiCallbacks.EvaluationsByStudentAndEdProgrammingListener.
 * EvaluationsByStudentAndProgrammingUseCase hands an instance to the request, and each outcome is
 * forwarded unchanged to the wrapped listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsByStudentAndEdProgrammingResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class EvaluationsByStudentUseCase(private val listener: ResultCallback<in EvaluationsByStudentAndEdProgrammingResponse>): ApiCallbacks.EvaluationsByStudentAndEdProgrammingListener {

    override fun onSuccess(response: EvaluationsByStudentAndEdProgrammingResponse) {
        listener.onSuccess(response)
    }
    
    /**
     * The ErrorResponse reaches the listener as is, so any error handling belongs to the listener.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
