/*
 * Connects the assessment POST callbacks to a ResultCallback: sendAssessmentSession reports
 * through this listener, which relays each outcome to the caller's callback.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostAssessmentResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class PostAssessmentListenerAdapter(
  private val listener: ResultCallback<PostAssessmentResponse>
) : ApiCallbacks.PostAssessmentListener {
  /**
   * The response is not inspected or transformed before it goes to the listener.
   */
  override fun onSuccess(response: PostAssessmentResponse) {
    listener.onSuccess(response)
  }

  override fun onError(error: ErrorResponse) {
    listener.onError(error)
  }
}
