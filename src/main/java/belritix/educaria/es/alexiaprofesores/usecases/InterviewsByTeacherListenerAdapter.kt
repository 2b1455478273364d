/*
 * Wraps a ResultCallback as the InterviewsByTeacherListener that fetchInterviewsByTeacher needs;
 * GetInterviewsByTeacherUseCase builds a fresh one for every call, and each result is relayed to
 * the wrapped listener untouched.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewsByTeacherResponse

class InterviewsByTeacherListenerAdapter(
    private val listener: ResultCallback<in InterviewsByTeacherResponse>
) : ApiCallbacks.InterviewsByTeacherListener {

    override fun onSuccess(interviewsByTeacherResponse: InterviewsByTeacherResponse) {
        listener.onSuccess(interviewsByTeacherResponse)
    }

    /**
     * Errors are relayed with no mapping.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
