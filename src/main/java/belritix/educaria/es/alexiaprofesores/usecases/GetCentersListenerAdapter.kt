/*
 * Forwards the centers request's callbacks to a ResultCallback, so GetCentersUseCase callers
 * receive the outcome through one generic interface.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetCentersResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class GetCentersListenerAdapter(
  private val listener: ResultCallback<GetCentersResponse>
) : ApiCallbacks.GetCentersListener {
  /**
   * Both parameters here are nullable and are passed on without a null check.
   */
  override fun onSuccess(response: GetCentersResponse?) {
    listener.onSuccess(response)
  }

  override fun onError(response: ErrorResponse?) {
    listener.onError(response)
  }
}
