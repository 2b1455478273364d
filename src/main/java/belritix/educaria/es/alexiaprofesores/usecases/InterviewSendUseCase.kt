/*
 * Sends a SendInterviewPostBody through sendInterview on the injected TeacherApiRequests, and a
 * SessionPostCallback relays the PostResponse or error to the caller's listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.domain.model.SendInterviewPostBody
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class InterviewSendUseCase(private val repository: TeacherApiRequests) {

    /**
     * Unlike the expression-bodied use cases, this one has a block body and returns Unit.
     */
    fun postInterview(
        sendInterviewPostBody: SendInterviewPostBody,
        listener: ResultCallback<in PostResponse>
    ) {
        repository.sendInterview(sendInterviewPostBody, SessionPostCallback(listener))
    }
}
