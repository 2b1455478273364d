/*
 * Fetches the detail of one interview by token and interview id, handing the result to a
 * ResultCallback through InterviewDetailListenerAdapter.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewDetailResponse

class GetInterviewDetailUseCase(
    private val repository: TeacherApiRequests
) {

    /**
     * token and interviewId are both Strings passed by position, so swapping them still compiles.
     */
    fun getInterviewDetail(
        token: String,
        interviewId: String,
        listener: ResultCallback<in InterviewDetailResponse>
    ) {
        // Goes through the shared instance, not the injected repository
        TeacherApiRequests.instance.fetchInterview(
            token,
            interviewId,
            InterviewDetailListenerAdapter(listener)
        )
    }
}
