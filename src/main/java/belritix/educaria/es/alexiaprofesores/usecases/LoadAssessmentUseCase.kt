package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentBySessionResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class LoadAssessmentUseCase(private val repository: TeacherApiRequests) {
  fun execute(
    token: String,
    sessionId: String,
    sessionDate: String,
    subjectId: String?,
    page: Int?,
    pageSize: Int?,
    listener: ResultCallback<AssessmentBySessionResponse>
  ){
    // Requests session attendance through TeacherApiRequests.instance. Null subjectId, page and
    // pageSize are forwarded unchanged, and the result reaches listener through the adapter.
    TeacherApiRequests.instance.updateSessionAttendanceDate(
      token,
      sessionId,
      sessionDate,
      subjectId,
      page,
      pageSize,
      AssessmentBySessionListenerAdapter(listener)
    )
  }
}
