/*
 * Receives the Retrofit result for a PostResponse request and forwards it to the listener. It
 * calls onSuccess only for status 200 with body errorCode 0, and onError in every other case,
 * including connection failures.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostResponseCallbackT (private val listener: ApiCallbacks.PostResponseCallbackTen) : Callback<PostResponse> {
    override fun onResponse(call: Call<PostResponse>?, response: Response<PostResponse>?) {
        val code = 200
        if (response == null || response.code() != code) {
            val responseCode = 99
            val errorResponse = ErrorResponse(response?.code() ?: responseCode, "errorNullBody")
            listener.onError(errorResponse)
        } else {
            // The body's toString, or "null", goes to standard output on every 200 reply, before
            // success or error is decided.
            println(response.body()?.toString())
            val errorCode = 0
            if (response.body()?.errorCode == errorCode) {
                listener.onSuccess(response.body()!!)
            } else {
                val defaultErrorCode = 99
                // A 200 reply without a body falls through to here as ErrorResponse(99, null),
                // since its errorCode reads as null.
                val errorCode = response.body()?.errorCode ?: defaultErrorCode
                val descripcion = response.body()?.descripcion
                val errorResponse = ErrorResponse(errorCode, descripcion)
                listener.onError(errorResponse)
            }
        }
    }

    override fun onFailure(call: Call<PostResponse>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
