package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsFiltersResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class GetFilters(private val respository: TeacherApiRequests) {
  fun execute(
    token: String,
    extra: String?,
    listener: ResultCallback<StudentsFiltersResponse>
  ) {
    // Filters come from fetchStudentGroup. extra may be null and is forwarded without checks or
    // defaults.
    respository.fetchStudentGroup(token, extra, StudentsFiltersListenerAdapter(listener))
  }
}
