/*
 * Adapts ApiCallbacks.GetInfoCallback to a ResultCallback, relaying the get-info response or error
 * to the wrapped listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetInfoResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks

class InfoCallback(private val listener: ResultCallback<in GetInfoResponse>) : ApiCallbacks.GetInfoCallback{

    /**
     * Both the response and the error are nullable here, and a null is forwarded as null.
     */
    override fun onSuccess(response: GetInfoResponse?) {
        listener.onSuccess(response)
    }

    override fun onError(response: ErrorResponse?) {
        listener.onError(response)
    }

}
