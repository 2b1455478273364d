/*
 * Wraps a ResultCallback as the TeacherProfileListener that fetchTeacherProfile expects, passing
 * success and error through unchanged.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.TeacherProfileResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class TeacherProfileListenerAdapter(
  private val listener: ResultCallback<TeacherProfileResponse>
) : ApiCallbacks.TeacherProfileListener {
  /**
   * The adapter holds only the wrapped listener and keeps no state between calls.
   */
  override fun onSuccess(teacherProfileResponse: TeacherProfileResponse) {
    listener.onSuccess(teacherProfileResponse)
  }

  override fun onError(error: ErrorResponse) {
    listener.onError(error)
  }
}
