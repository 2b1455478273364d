/*
 * Logs the result of push token registration under the "RefreshToken" tag, writing "OK" on success
 * or "Fail" on error; neither response payload is read or kept.
 */
package belritix.educaria.es.alexiaprofesores.domain.services

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse
import android.util.Log

class RefreshTokenCallback : ResultCallback<LoginResponse> {
    override fun onError(response: ErrorResponse?) {
        Log.i("RefreshToken", "Fail")
    }

    override fun onSuccess(response: LoginResponse?) {
        Log.i("RefreshToken", "OK")
    }
}
