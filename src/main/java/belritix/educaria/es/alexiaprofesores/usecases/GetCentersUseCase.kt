package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.GetCentersResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class GetCentersUseCase(private val repository: TeacherApiRequests) {

  fun execute(
    codInstitucion: String,
    nickname: String,
    password: String,
    check: String,
    version: String?,
    listener: ResultCallback<GetCentersResponse>
  ) {
    // Credentials go straight to repository.fetchCenters, and the centers response or error
    // comes back through GetCentersListenerAdapter, possibly null.
    repository.fetchCenters(codInstitucion, nickname, password, check, version, GetCentersListenerAdapter(listener))
  }
}
