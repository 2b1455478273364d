package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AllDestinatariosResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType

class GetRecipientsInteractor(private val repository: TeacherApiRequests) {

  fun execute(
    token: String,
    userId: Int,
    parentId: Int?,
    message: String?,
    tipoDestinatario: RecipientType,
    subject: String?,
    listener: ResultCallback<AllDestinatariosResponse>
  ){
    // Uses the shared TeacherApiRequests.instance and its sendMessage call. A nullable parentId,
    // message or subject is forwarded as given, while tipoDestinatario is always required.
    TeacherApiRequests.instance.sendMessage(
      token,
      userId,
      parentId,
      message,
      tipoDestinatario,
      subject,
      AllDestinatariosListenerAdapter(listener)
    )
  }

}
