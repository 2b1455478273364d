/*
 * Converts the result of a Retrofit call for PostEvaluationResponse into either onSuccess with the
 * body or onError with an ErrorResponse. Success needs both status 200 and a body errorCode of 0.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostEvaluationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostEvaluationCallback (private val listener: ApiCallbacks.PostEvaluationCallback) : Callback<PostEvaluationResponse> {

    override fun onResponse(
        call: Call<PostEvaluationResponse>?,
        response: Response<PostEvaluationResponse>?
    ) {
        val code = 200
        // Any status but 200 is reported with that status as the code, and only a null response
        // falls back to 99.
        if (response == null || response.code() != code) {
            val responseCode = 99
            val errorResponse = ErrorResponse(response?.code() ?: responseCode, "errorNullBody")
            listener.onError(errorResponse)
        } else {
            println(response.body()?.toString())
            val errorCode = 0
            // The ?. turns a missing body into null, which never equals 0, so the !! runs only
            // when a body is present.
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

    override fun onFailure(call: Call<PostEvaluationResponse>?, t: Throwable?) {
        // The throwable is not passed on, so every transport failure reaches the listener as code
        // 99 with "connectionError".
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }

}
