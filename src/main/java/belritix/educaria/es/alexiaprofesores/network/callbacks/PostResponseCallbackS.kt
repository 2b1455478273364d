/*
 * Handles completion of a Retrofit call returning PostResponse by choosing between the listener's
 * onSuccess and onError. Transport failures, unexpected statuses and error codes in the body all
 * become ErrorResponse values.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostResponseCallbackS (private val listener: ApiCallbacks.PostResponseCallbackNine) : Callback<PostResponse> {
    override fun onResponse(call: Call<PostResponse>?, response: Response<PostResponse>?) {
        val code = 200
        // With response null the ?: below supplies 99, and otherwise the real status, such as 401,
        // becomes the error code.
        if (response == null || response.code() != code) {
            val responseCode = 99
            val errorResponse = ErrorResponse(response?.code() ?: responseCode, "errorNullBody")
            listener.onError(errorResponse)
        } else {
            println(response.body()?.toString())
            val errorCode = 0
            if (response.body()?.errorCode == errorCode) {
                // This is reached only when errorCode is 0, which rules out a null body, so the !!
                // holds here.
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
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
