package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AllDestinatariosResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType

class GetRecipientsInteractor(private val repository: TeacherApiRequests) {

  fun execute(
    token: String,
    page: Int,
    pageSize: Int?,
    version: String?,
    tipoDestinatario: RecipientType,
    search: String?,
    listener: ResultCallback<AllDestinatariosResponse>
  ){
    // Uses the shared TeacherApiRequests.instance and its fetchRecipients call. A nullable
    // pageSize, version or search is forwarded as given, while tipoDestinatario is always required.
    TeacherApiRequests.instance.fetchRecipients(
      token,
      page,
      pageSize,
      version,
      tipoDestinatario,
      search,
      AllDestinatariosListenerAdapter(listener)
    )
  }

}
