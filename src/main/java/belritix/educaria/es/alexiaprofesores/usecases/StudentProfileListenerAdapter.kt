/*
 * Bridges the student-detail callbacks from fetchStudentDetail to a ResultCallback.
 * StudentProfileFetcher wraps each caller's listener anew for every request, and both outcomes are
 * forwarded without change.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentProfileResponse

class StudentProfileListenerAdapter(
    private val listener: ResultCallback<StudentProfileResponse>
) : ApiCallbacks.StudentProfileListener {

    override fun onSuccess(studentProfileResponse: StudentProfileResponse) {
        listener.onSuccess(studentProfileResponse)
    }

    /**
     * The error object reaches the caller as the same instance it was received as.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
