/*
 * Adapts ApiCallbacks.InterviewObservationListener to a ResultCallback for
 * InterviewObservationUseCase, passing the PostResponse or ErrorResponse from an interview
 * observation post straight to the listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class InterviewPostCallback(private val listener: ResultCallback<in PostResponse>) : ApiCallbacks.InterviewObservationListener {
    override fun onSuccess(response: PostResponse) {
        listener.onSuccess(response)
    }

    /**
     * Nothing is retried or mapped here; the error goes to the listener as is.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }

}
