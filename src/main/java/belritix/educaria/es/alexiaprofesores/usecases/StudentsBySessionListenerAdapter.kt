/*
 * Bridges the callback interface of fetchStudentsBySession to a ResultCallback, so
 * StudentsBySessionUseCase callers get results through the generic listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsBySessionResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class StudentsBySessionListenerAdapter(
  private val listener: ResultCallback<StudentsBySessionResponse>
) : ApiCallbacks.StudentsBySessionListener {
  /**
   * The response is relayed as received, with no check or transformation, so any filtering has to
   * happen in the listener.
   */
  override fun onSuccess(studentsBySessionResponse: StudentsBySessionResponse) {
    listener.onSuccess(studentsBySessionResponse)
  }

  override fun onError(error: ErrorResponse) {
    listener.onError(error)
  }
}
