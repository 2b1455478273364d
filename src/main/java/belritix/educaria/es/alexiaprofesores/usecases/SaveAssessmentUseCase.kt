/*
 * Sends an assessment body through the injected repository and reports the result through an
 * adapter wrapping the caller's ResultCallback.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.PostAssessmentResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class SaveAssessmentUseCase(private val repository: TeacherApiRequests) {

  fun execute(
    body: AssessmentSessionBody,
    listener: ResultCallback<PostAssessmentResponse>
  ) {
    // The body is forwarded unvalidated, and a new adapter is created on every execute call.
    repository.sendAssessmentSession(
      body,
      PostAssessmentListenerAdapter(listener)
    )
  }
}
