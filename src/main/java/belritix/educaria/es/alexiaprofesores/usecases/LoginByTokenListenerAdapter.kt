/*
 * Presents a ResultCallback as the TokenDataListener that repository.logout accepts, forwarding
 * each LoginResponse or ErrorResponse unchanged; LoginByTokenUseCase creates one per logout call.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse

/**
 * The in projection lets a callback for a supertype of LoginResponse be passed.
 */
class LoginByTokenListenerAdapter(
    private val listener: ResultCallback<in LoginResponse>
) : ApiCallbacks.TokenDataListener {

    override fun onSuccess(loginResponse: LoginResponse) {
        listener.onSuccess(loginResponse)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
