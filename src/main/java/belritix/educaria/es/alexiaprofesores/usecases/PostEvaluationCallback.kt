/*
 * Adapts ApiCallbacks.PostEvaluationListener to a ResultCallback for PostEvaluationUseCase,
 * forwarding the PostEvaluationResponse or ErrorResponse from an evaluation post to the listener
 * unchanged.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostEvaluationResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class PostEvaluationCallback(private val listener: ResultCallback<in PostEvaluationResponse>): ApiCallbacks.PostEvaluationListener {

    override fun onSuccess(response: PostEvaluationResponse) {
        listener.onSuccess(response)
    }

    /**
     * The listener alone decides what to do with the error.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
