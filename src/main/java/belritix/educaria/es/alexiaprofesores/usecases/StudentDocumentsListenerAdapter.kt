/*
 * Adapts the StudentDocumentsListener used by fetchStudentDocuments to a ResultCallback, relaying
 * success and error to the wrapped listener unchanged.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentDocumentsResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class StudentDocumentsListenerAdapter(private val listener: ResultCallback<StudentDocumentsResponse>): ApiCallbacks.StudentDocumentsListener {
  override fun onSuccess(response: StudentDocumentsResponse) {
    listener.onSuccess(response)
  }

  /**
   * Errors are passed on exactly as the network layer reports them, with no extra handling.
   */
  override fun onError(error: ErrorResponse) {
    listener.onError(error)
  }
}
