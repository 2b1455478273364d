package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationsByUserResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class FetchCommunicationsUseCase(private val repository: TeacherApiRequests) {

  fun execute(
    token: String,
    type: Int,
    version: String?,
    page: Int?,
    pageSize: Int?,
    listener: ResultCallback<CommunicationsByUserResponse>
  ) {
    // Only the adapter is added here: type, version and the paging values reach fetchMessages as
    // given, nulls included.
    repository.fetchMessages(
      token,
      type,
      version,
      page,
      pageSize,
      CommunicationsByUserListenerAdapter(listener)
    )
  }

}
