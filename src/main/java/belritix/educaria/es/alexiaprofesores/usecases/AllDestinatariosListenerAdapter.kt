/*
 * Adapts AllDestinatariosListener to a ResultCallback, so each callback from fetchRecipients is
 * forwarded to the wrapped listener with no mapping or filtering.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AllDestinatariosResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class AllDestinatariosListenerAdapter(
  private val listener: ResultCallback<AllDestinatariosResponse>
) : ApiCallbacks.AllDestinatariosListener{
  override fun onSuccess(response: AllDestinatariosResponse) {
    listener.onSuccess(response)
  }

  /**
   * Errors reach the listener's onError directly, with nothing retried or logged here.
   */
  override fun onError(error: ErrorResponse) {
    listener.onError(error)
  }

}
