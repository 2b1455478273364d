/*
 * Adapts a ResultCallback to the JustifyIncidenceListener that justifyIncidenceDetail expects,
 * forwarding success with its PostResponse and any ErrorResponse unchanged;
 * JustifyIncidenceUseCase creates one per request.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse

class IncidenceJustifyListenerAdapter(
    private val listener: ResultCallback<in PostResponse>
) : ApiCallbacks.JustifyIncidenceListener {

    override fun onSuccess(postResponse: PostResponse) {
        listener.onSuccess(postResponse)
    }

    /**
     * Errors pass through with no retry or mapping.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
