/*
 * Posts an InterviewObservation and reports the PostResponse or error to the caller's listener
 * through an InterviewPostCallback.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewObservation
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class InterviewObservationUseCase(private val repository: TeacherApiRequests) {

    /**
     * The request is sent through the shared TeacherApiRequests.instance, and the expression body
     * returns that call's result.
     */
    fun postInterviewObservation(
        interviewObservations: InterviewObservation,
        listener: ResultCallback<in PostResponse>
    ) = TeacherApiRequests.instance.sendInterviewObservation(interviewObservations, InterviewPostCallback(listener))
}
