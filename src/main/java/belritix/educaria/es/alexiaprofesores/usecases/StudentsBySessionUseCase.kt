package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsBySessionResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class StudentsBySessionUseCase(private val repository: TeacherApiRequests) {
  fun execute(
    token: String,
    guidSubject: String,
    date: String,
    page: Int?,
    pageSize: Int?,
    listener: ResultCallback<StudentsBySessionResponse>
  ) {
    // Delegates to fetchStudentsBySession on the injected repository. Null page and pageSize are
    // passed on unchanged, with no default applied here.
    repository.fetchStudentsBySession(
      token,
      guidSubject,
      date,
      page,
      pageSize,
      StudentsBySessionListenerAdapter(listener)
    )
  }
}
