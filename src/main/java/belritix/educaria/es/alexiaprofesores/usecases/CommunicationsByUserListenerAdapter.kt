/*
 * Lets the messages request report to a ResultCallback: the network layer calls this
 * CommunicationsByUserListener, and each call is passed one to one to the wrapped listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationsByUserResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class CommunicationsByUserListenerAdapter(
  private val listener: ResultCallback<CommunicationsByUserResponse>
) : ApiCallbacks.CommunicationsByUserListener {
  override fun onSuccess(response: CommunicationsByUserResponse) {
    listener.onSuccess(response)
  }

  /**
   * Errors take the same direct path to onError.
   */
  override fun onError(error: ErrorResponse) {
    listener.onError(error)
  }
}
