/*
 * Passes post API results to a ResultCallback of PostResponse, both on success and on error, so
 * the network layer's callback interface stays hidden from callers.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse

class PostResponseListener(private val callback: ResultCallback<PostResponse>):ApiCallbacks.PostResponseCallback {

    override fun onSuccess(response: PostResponse) = callback.onSuccess(response)

    override fun onError(error: ErrorResponse) = callback.onError(error)

}
