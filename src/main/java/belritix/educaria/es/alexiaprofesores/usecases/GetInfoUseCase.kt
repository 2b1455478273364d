/*
 * Requests app info for a code through the injected TeacherApiRequests and relays the outcome to a
 * ResultCallback through an anonymous GetInfoListener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetInfoResponse

class GetInfoUseCase(private val repository: TeacherApiRequests) {

    fun getInfo(codigoApp: String, listener: ResultCallback<in GetInfoResponse>) {

        repository.getAppInfo(codigoApp, object :
            ApiCallbacks.GetInfoListener {
            // The response may be null and is forwarded as is; no null check happens here.
            override fun onSuccess(getInfoResponse: GetInfoResponse?) {
                listener.onSuccess(getInfoResponse)
            }

            // The error is nullable too and reaches the listener unchanged.
            override fun onError(error: ErrorResponse?) {
                listener.onError(error)
            }

        })

    }

}
