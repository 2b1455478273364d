/*
 * Wraps a ResultCallback so it can serve as the CommunicationDetailListener that
 * fetchCommunicationDetail expects, with both outcomes passed straight through.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationDetailResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class CommunicationDetailListenerAdapter(
  private val listener: ResultCallback<CommunicationDetailResponse>
) : ApiCallbacks.CommunicationDetailListener {
  /**
   * The response is passed on as received, with no transformation.
   */
  override fun onSuccess(response: CommunicationDetailResponse) {
    listener.onSuccess(response)
  }

  override fun onError(error: ErrorResponse) {
    listener.onError(error)
  }
}
