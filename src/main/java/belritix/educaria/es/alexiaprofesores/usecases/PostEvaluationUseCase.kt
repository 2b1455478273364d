/*
 * Posts an EvaluationStudentSessionBody for a student's evaluation, and a PostEvaluationCallback
 * relays the PostEvaluationResponse or error to the caller's listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationStudentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.PostEvaluationResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class PostEvaluationUseCase(private val repository: ApiCallbacks) {

    /**
     * The request goes through the shared TeacherApiRequests.instance using named arguments, and
     * the expression body returns that call's result.
     */
    fun postEvaluation(
            body: EvaluationStudentSessionBody,
            listener: ResultCallback<in PostEvaluationResponse>
    ) = TeacherApiRequests.instance.sendEvaluationStudent(
            evaluationStudentSessionBody = body, callback = PostEvaluationCallback(listener))
}
