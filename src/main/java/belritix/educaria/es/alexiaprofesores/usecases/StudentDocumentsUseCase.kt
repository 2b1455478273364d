package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.StudentDocumentsResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class StudentDocumentsUseCase(private val repository: TeacherApiRequests) {
  fun execute(token: String, studentId: String, listener: ResultCallback<StudentDocumentsResponse>) {
    // Documents are loaded through fetchStudentDocuments with the caller's token and studentId, and
    // nothing is validated here.
    repository.fetchStudentDocuments(token, studentId, StudentDocumentsListenerAdapter(listener))
  }
}
