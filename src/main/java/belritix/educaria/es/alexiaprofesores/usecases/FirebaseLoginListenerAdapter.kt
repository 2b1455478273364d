/*
 * Bridges the network layer's RegisterFirebaseTokenListener to a ResultCallback by forwarding each
 * success and error unchanged to the wrapped listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse

/**
 * The in projection accepts a callback typed for LoginResponse or any supertype of it.
 */
class FirebaseLoginListenerAdapter(
    private val listener: ResultCallback<in LoginResponse>
) : ApiCallbacks.RegisterFirebaseTokenListener {

    override fun onSuccess(loginResponse: LoginResponse) {
        listener.onSuccess(loginResponse)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
