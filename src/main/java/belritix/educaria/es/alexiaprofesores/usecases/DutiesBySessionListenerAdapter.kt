/*
 * Turns the DutiesBySessionListener used by fetchDutiesBySession into calls on a ResultCallback,
 * forwarding success and error without changing them.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.DutiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class DutiesBySessionListenerAdapter(private val listener: ResultCallback<DutiesBySessionResponse>) : ApiCallbacks.DutiesBySessionListener {
  /**
   * Each network callback produces one listener call, and no state is kept between calls.
   */
  override fun onSuccess(response: DutiesBySessionResponse) {
    listener.onSuccess(response)
  }

  override fun onError(error: ErrorResponse) {
    listener.onError(error)
  }
}
