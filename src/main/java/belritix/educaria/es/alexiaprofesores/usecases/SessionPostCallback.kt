/*
 * Adapts ApiCallbacks.SendInterviewListener to a ResultCallback for InterviewSendUseCase, so the
 * PostResponse or error from an interview post reaches the listener unchanged.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class SessionPostCallback(private val listener: ResultCallback<in PostResponse>)
    : ApiCallbacks.SendInterviewListener {

    override fun onSuccess(response: PostResponse) {
        listener.onSuccess(response)
    }

    /**
     * The ErrorResponse is forwarded without mapping or retry.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }

}
