package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.DutiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class DutiesBySessionUseCase(private val repository: TeacherApiRequests) {
  fun execute(
    token: String,
    sessionId: String,
    sessionDate: String,
    listener: ResultCallback<DutiesBySessionResponse>
  ) {
    // Duties come from fetchDutiesBySession for one session and date. Both strings are forwarded
    // unvalidated, in whatever format the caller supplies.
    repository.fetchDutiesBySession(
      token,
      sessionId,
      sessionDate,
      DutiesBySessionListenerAdapter(listener)
    )
  }
}
