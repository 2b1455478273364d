/*
 * Relays the StudentsFiltersListener callbacks from fetchStudentsFilters to a ResultCallback, as
 * GetFilters uses it.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsFiltersResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class StudentsFiltersListenerAdapter(
  private val listener: ResultCallback<StudentsFiltersResponse>
) : ApiCallbacks.StudentsFiltersListener {
  /**
   * Success and error are each forwarded once and unchanged, and the adapter keeps no state beyond
   * the wrapped listener.
   */
  override fun onSuccess(response: StudentsFiltersResponse) {
    listener.onSuccess(response)
  }

  override fun onError(error: ErrorResponse) {
    listener.onError(error)
  }
}
