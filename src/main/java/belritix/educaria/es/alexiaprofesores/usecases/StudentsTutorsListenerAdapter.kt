/*
 * Lets GetStudentTutorsUseCase receive fetchTutorsByStudents results on a ResultCallback by
 * forwarding both listener methods to it.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsTutorsResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class StudentsTutorsListenerAdapter(private val listener: ResultCallback<StudentsTutorsResponse>) : ApiCallbacks.StudentsTutorsListener {
  /**
   * No mapping is done here: the response reaches the caller as the network layer built it.
   */
  override fun onSuccess(response: StudentsTutorsResponse) {
    listener.onSuccess(response)
  }

  override fun onError(error: ErrorResponse) {
    listener.onError(error)
  }
}
