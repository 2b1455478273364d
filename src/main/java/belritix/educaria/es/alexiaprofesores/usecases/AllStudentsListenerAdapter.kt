/*
 * Relays the result of the students-by-user request from the network layer's AllStudentsListener
 * to a ResultCallback. AllStudentsFetcher creates a fresh instance for each call.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.AllStudentsResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse

/**
 * Its only field is the wrapped listener, so it keeps nothing between calls.
 */
class AllStudentsListenerAdapter(
    private val listener: ResultCallback<AllStudentsResponse>
) : ApiCallbacks.AllStudentsListener {

    override fun onSuccess(response: AllStudentsResponse) {
        listener.onSuccess(response)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
