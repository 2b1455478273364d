/*
 * Relays student-marks callbacks to a ResultCallback. StudentMarksFetcher creates a new instance
 * around the caller's listener for each fetchStudentMarks request.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentMarksResponse

class StudentMarksListenerAdapter(
    private val listener: ResultCallback<StudentMarksResponse>
) : ApiCallbacks.StudentMarksListener {

    override fun onSuccess(response: StudentMarksResponse) {
        listener.onSuccess(response)
    }

    /**
     * The ErrorResponse is passed on as received, without translation.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
