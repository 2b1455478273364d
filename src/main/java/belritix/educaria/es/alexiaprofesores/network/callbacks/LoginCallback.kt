/*
 * Relays the Retrofit result of a LoginResponse call to the wrapped listener, using the body's
 * errorCode, not only the HTTP status, to choose success or error.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(private val callback: ApiCallbacks.LoginCallback) : Callback<LoginResponse> {

    override fun onResponse(
        call: Call<LoginResponse>,
        response: Response<LoginResponse>?
    ) {
        if (response?.code() == 200) {
            println(response.body().toString())
            // Only errorCode 0 counts as success; a missing body also lands here because null is
            // not 0, giving code 99.
            if (response.body()?.errorCode != 0)
                callback.onError(
                    ErrorResponse(
                        response.body()?.errorCode ?: 99,
                        response.body()?.descripcion
                    )
                )
            else {
                // Reaching this branch means errorCode was 0, so the body is never null here even
                // though it is passed without !!.
                callback.onSuccess(response.body())
            }
        } else {
            callback.onError(ErrorResponse(response?.code() ?: 99, "errorNullBody"))
        }
    }

    override fun onFailure(call: Call<LoginResponse>, throwable: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError")) // "Connection error"
    }
}
