package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsTutorsResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class GetStudentTutorsUseCase(private val repository: TeacherApiRequests) {
  fun execute(
    token: String,
    studentsFilters: String,
    version: String?,
    page: Int?,
    pageSize: Int?,
    listener: ResultCallback<StudentsTutorsResponse>
  ) {
    // studentsFilters is forwarded as a plain string to fetchTutorsByStudents. A null version,
    // page or pageSize passes through without defaults.
    repository.fetchTutorsByStudents(
      token,
      studentsFilters,
      version,
      page,
      pageSize,
      StudentsTutorsListenerAdapter(listener)
    )
  }
}
