/*
 * Maps a Retrofit call returning PostAssessmentResponse to one listener call. The listener's
 * onSuccess receives the body only on HTTP 200 with body errorCode 0. Every other case goes to
 * onError with an ErrorResponse.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostAssessmentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostAssessmentCallback (private val listener: ApiCallbacks.PostAssessmentCallback) : Callback<PostAssessmentResponse> {

    override fun onResponse(
        call: Call<PostAssessmentResponse>?,
        response: Response<PostAssessmentResponse>?
    ) {
        val code = 200
        // A null response gives code 99, while a non-200 status passes through, e.g. 404 becomes
        // ErrorResponse(404, "errorNullBody").
        if (response == null || response.code() != code) {
            val responseCode = 99
            val errorResponse = ErrorResponse(response?.code() ?: responseCode, "errorNullBody")
            listener.onError(errorResponse)
        } else {
            println(response.body()?.toString())
            val errorCode = 0
            // A null body makes this test fail, so the !! below only sees a body.
            if (response.body()?.errorCode == errorCode) {
                listener.onSuccess(response.body()!!)
            } else {
                val defaultErrorCode = 99
                // At 200 a null body yields ErrorResponse(99, null), and errorCode 5 yields
                // ErrorResponse(5, descripcion).
                val errorCode = response.body()?.errorCode ?: defaultErrorCode
                val descripcion = response.body()?.descripcion
                val errorResponse = ErrorResponse(errorCode, descripcion)
                listener.onError(errorResponse)
            }
        }
    }

    override fun onFailure(call: Call<PostAssessmentResponse>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
