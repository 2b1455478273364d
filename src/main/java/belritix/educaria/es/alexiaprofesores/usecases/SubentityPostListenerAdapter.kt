/*
 * Wraps a ResultCallback as the SubentityDetailListener that postSubentityDetail takes, forwarding
 * each PostResponse or ErrorResponse as received; PostSubentityDetailSessionUseCase builds one per
 * request.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse

class SubentityPostListenerAdapter(
    private val listener: ResultCallback<in PostResponse>
) : ApiCallbacks.SubentityDetailListener {

    /**
     * Nothing here inspects the response before handing it on.
     */
    override fun onSuccess(postResponse: PostResponse) {
        listener.onSuccess(postResponse)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
