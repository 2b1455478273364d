package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsFiltersResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class GetFilters(private val repository: TeacherApiRequests) {
  fun execute(
    token: String,
    version: String?,
    listener: ResultCallback<StudentsFiltersResponse>
  ) {
    // Filters come from fetchStudentsFilters. version may be null and is forwarded without checks
    // or defaults.
    repository.fetchStudentsFilters(token, version, StudentsFiltersListenerAdapter(listener))
  }
}
