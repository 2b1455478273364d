/*
 * Turns a Retrofit LoginResponse callback into LoginCallbackThree calls, and every path ends in
 * exactly one onSuccess or onError. Only HTTP 200 with errorCode 0 succeeds.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallAdapterThree(
    private val callback: ApiCallbacks.LoginCallbackThree
) : Callback<LoginResponse> {

    override fun onResponse(
        call: Call<LoginResponse>?,
        response: Response<LoginResponse>?
    ) {
        // Any other status or a null response skips to the else branch, which reports the HTTP
        // code or 99.
        if (response != null && response.code() == 200) {
            println(response.body()?.toString())
            // A null body makes this test null rather than 0, so the !! cannot throw. A 200 with
            // no body becomes ErrorResponse(99, null).
            if (response.body()?.errorCode == 0){
                callback.onSuccess(response.body()!!)
            } else {
                val errorResponse = ErrorResponse(
                    response.body()?.errorCode ?: 99,
                    response.body()?.descripcion)
                callback.onError(errorResponse)
            }
        } else {
            // A non-200 status such as 500 becomes ErrorResponse(500, "errorNullBody"), and 99 is
            // used only when the response itself is null.
            val errorResponse = ErrorResponse(
                response?.code() ?: 99,
                "errorNullBody")
            callback.onError(errorResponse)
        }
    }

    override fun onFailure(
        call: Call<LoginResponse>?,
        t: Throwable?
    ) {
        val errorResponse = ErrorResponse(99, "connectionError")
        callback.onError(errorResponse)
    }
}
