/*
 * Bridges the agenda callbacks from fetchCalendarEvents to a generic ResultCallback, so callers
 * get success and error through one interface.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AgendaResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class AgendaListenerAdapter(private val listener: ResultCallback<AgendaResponse>) : ApiCallbacks.AgendaListener {
  /**
   * The response is nullable here and is handed on as is, with no null check.
   */
  override fun onSuccess(response: AgendaResponse?) {
    listener.onSuccess(response)
  }

  override fun onError(response: ErrorResponse?) {
    listener.onError(response)
  }
}
