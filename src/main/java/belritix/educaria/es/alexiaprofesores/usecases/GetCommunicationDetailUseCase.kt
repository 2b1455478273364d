package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationDetailResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class GetCommunicationDetailUseCase(private val repository: TeacherApiRequests) {
  fun execute(
    token: String,
    communicationId: String,
    version: String?,
    listener: ResultCallback<CommunicationDetailResponse>
  ){
    // Loading the detail goes through fetchCommunicationDetail, so each execute call makes that
    // request with the given communicationId.
    repository.fetchCommunicationDetail(token, communicationId, version, CommunicationDetailListenerAdapter(listener))
  }
}
