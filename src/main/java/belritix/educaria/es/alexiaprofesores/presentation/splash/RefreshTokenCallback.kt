/*
 * Receives the outcome of registering the push token with the server and only logs it under the
 * RefreshToken tag; neither branch reads the response or changes any state.
 */
package belritix.educaria.es.alexiaprofesores.presentation.splash

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse
import android.util.Log

/**
 * Callback for the refresh token result
 */
class RefreshTokenCallback: ResultCallback<LoginResponse> {

    /**
     * On error
     */
    override fun onError(response: ErrorResponse?) {
        Log.i("RefreshToken", "Fail")
    }

    /**
     * On success
     */
    override fun onSuccess(response: LoginResponse?) {
        Log.i("RefreshToken", "OK")
    }
}
