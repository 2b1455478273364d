/*
 * Adapts a Retrofit Callback for PostResponse to the listener. Network failures, non-200 statuses
 * and nonzero body error codes all arrive as onError, and only a 200 body with errorCode 0 arrives
 * as onSuccess.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostResponseCallbackO (private val listener: ApiCallbacks.PostResponseCallbackTwo) : Callback<PostResponse> {
    override fun onResponse(call: Call<PostResponse>?, response: Response<PostResponse>?) {
        val code = 200
        // For example, status 500 gives ErrorResponse(500, "errorNullBody"), while a null response
        // gives code 99.
        if (response == null || response.code() != code) {
            val responseCode = 99
            val errorResponse = ErrorResponse(response?.code() ?: responseCode, "errorNullBody")
            listener.onError(errorResponse)
        } else {
            println(response.body()?.toString())
            val errorCode = 0
            // Comparing the nullable errorCode with 0 is false for a null body, which keeps the !!
            // from throwing.
            if (response.body()?.errorCode == errorCode) {
                listener.onSuccess(response.body()!!)
            } else {
                val defaultErrorCode = 99
                val errorCode = response.body()?.errorCode ?: defaultErrorCode
                val descripcion = response.body()?.descripcion
                val errorResponse = ErrorResponse(errorCode, descripcion)
                listener.onError(errorResponse)
            }
        }
    }

    override fun onFailure(call: Call<PostResponse>?, t: Throwable?) {
        // This uses the same code 99 as a null response, so only the message tells the two apart.
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
