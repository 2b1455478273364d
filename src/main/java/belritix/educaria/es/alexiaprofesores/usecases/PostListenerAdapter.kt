/*
 * Presents a ResultCallback as a DeleteIncidenceListener, forwarding each PostResponse or
 * ErrorResponse unchanged, so a caller holding only a ResultCallback can be passed where that
 * listener is required.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse

class PostListenerAdapter(
    private val listener: ResultCallback<in PostResponse>
) : ApiCallbacks.DeleteIncidenceListener {

    override fun onSuccess(postResponse: PostResponse) {
        listener.onSuccess(postResponse)
    }

    /**
     * Errors pass through with no mapping.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
