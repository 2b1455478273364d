/*
 * Routes the outcome of a Retrofit call returning PostResponse to the listener's onSuccess or
 * onError. The HTTP status is checked first, then the errorCode carried in the body, and one
 * listener method runs per callback.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostResponseCallbackN (private val listener: ApiCallbacks.PostResponseCallbackSeven) : Callback<PostResponse> {
    override fun onResponse(call: Call<PostResponse>?, response: Response<PostResponse>?) {
        val code = 200
        if (response == null || response.code() != code) {
            val responseCode = 99
            val errorResponse = ErrorResponse(response?.code() ?: responseCode, "errorNullBody")
            listener.onError(errorResponse)
        } else {
            // Prints the body's string form, or null, to standard output before the errorCode
            // check.
            println(response.body()?.toString())
            val errorCode = 0
            if (response.body()?.errorCode == errorCode) {
                listener.onSuccess(response.body()!!)
            } else {
                val defaultErrorCode = 99
                // A nonzero errorCode is passed on unchanged with the body's descripcion, and with
                // no body at status 200 this becomes 99 with a null description.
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
