/*
 * Turns Retrofit's result for an InterviewDetailResponse request into one call on the wrapped
 * listener: success only for HTTP 200 with errorCode 0, otherwise an ErrorResponse whose code
 * falls back to 99.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InterviewDetailCallback(private val callback: ApiCallbacks.InterviewDetailCallback) : Callback<InterviewDetailResponse> {

    override fun onResponse(
        call: Call<InterviewDetailResponse>,
        response: Response<InterviewDetailResponse>?
    ) {
        // Any other status, even 201, is reported by its HTTP code, e.g. 404 gives onError(404,
        // "errorNullBody").
        if (response?.code() == 200) {
            println(response.body().toString())
            // A null body fails this test and ends in onError(99, null).
            if (response.body()?.errorCode == 0)
                callback.onSuccess(response.body()!!) // ok
            else {
                callback.onError(
                    ErrorResponse(
                        response.body()?.errorCode ?: 99,
                        response.body()?.descripcion
                    )
                )
            }
        } else {
            callback.onError(ErrorResponse(response?.code() ?: 99, "errorNullBody"))
        }
    }

    override fun onFailure(call: Call<InterviewDetailResponse>, throwable: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError")) // "Connection error"
    }
}
