package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentBySessionResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class LoadAssessmentUseCase(private val repository: TeacherApiRequests) {
  fun execute(
    token: String,
    sessionId: String,
    sessionDate: String,
    version: String?,
    page: Int?,
    pageSize: Int?,
    listener: ResultCallback<AssessmentBySessionResponse>
  ){
    // Requests the session's assessments through TeacherApiRequests.instance. Null version, page
    // and pageSize are forwarded unchanged, and the result reaches listener through the adapter.
    TeacherApiRequests.instance.fetchAssessmentBySession(
      token,
      sessionId,
      sessionDate,
      version,
      page,
      pageSize,
      AssessmentBySessionListenerAdapter(listener)
    )
  }
}
