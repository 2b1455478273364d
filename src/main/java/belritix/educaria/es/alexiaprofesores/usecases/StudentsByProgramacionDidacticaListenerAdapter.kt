/*
 * Forwards the students-by-programación-didáctica callbacks to a ResultCallback.
 * StudentsByProgramacionDidacticaFetcher hands a new instance to the shared TeacherApiRequests
 * call for each request, and this adapter transforms nothing.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsByProgramacionDidacticaResponse

class StudentsByProgramacionDidacticaListenerAdapter(
    private val listener: ResultCallback<StudentsByProgramacionDidacticaResponse>
) : ApiCallbacks.StudentsByProgramacionDidacticaListener {

    override fun onSuccess(response: StudentsByProgramacionDidacticaResponse) {
        listener.onSuccess(response)
    }

    /**
     * The ErrorResponse is relayed as the same object, with no retry or mapping.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
