/*
 * Sends an interview status update and relays the outcome to a ResultCallback through an anonymous
 * PostResponseCallbackAll, built fresh on each call.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewStatus
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse

class PostInterviewStatusUseCase(private val repository: TeacherApiRequests) {

    /**
     * Because of the in projection, a callback of PostResponse or any supertype is accepted.
     */
    fun postInterviewStatus(interviewStatus: InterviewStatus, listener: ResultCallback<in PostResponse>) {

        // Goes through the shared instance, not the injected repository
        TeacherApiRequests.instance.updateInterviewStatus(interviewStatus, object :
            ApiCallbacks.PostResponseCallbackAll {
            // The PostResponse is forwarded as received; nothing here inspects it for a failure
            // status.
            override fun onSuccess(postResponse: PostResponse) {
                listener.onSuccess(postResponse)
            }

            // Errors are passed through unchanged.
            override fun onError(error: ErrorResponse) {
                listener.onError(error)
            }

        })

    }

}
