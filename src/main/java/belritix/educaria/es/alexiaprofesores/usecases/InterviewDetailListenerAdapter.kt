/*
 * Turns InterviewDetailListener callbacks into calls on a ResultCallback, so
 * GetInterviewDetailUseCase can hand fetchInterview a listener while its callers only see
 * ResultCallback.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewDetailResponse

class InterviewDetailListenerAdapter(
    private val listener: ResultCallback<in InterviewDetailResponse>
) : ApiCallbacks.InterviewDetailListener {

    /**
     * Success and error are forwarded one to one, without checking.
     */
    override fun onSuccess(interviewDetailResponse: InterviewDetailResponse) {
        listener.onSuccess(interviewDetailResponse)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
