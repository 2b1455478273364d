/*
 * Maps the Retrofit outcome of an InterviewsByTeacherResponse call onto the wrapped listener,
 * calling exactly one of onSuccess or onError per response or failure.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewsByTeacherResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InterviewsByTeacherCallback(private val callback: ApiCallbacks.InterviewsByTeacherCallback) : Callback<InterviewsByTeacherResponse> {

    override fun onResponse(
        call: Call<InterviewsByTeacherResponse>,
        response: Response<InterviewsByTeacherResponse>?
    ) {
        if (response?.code() == 200) {
            println(response.body().toString())
            // A null body has a null errorCode, which is not 0, so it is reported as onError(99,
            // null); a body with errorCode 5 gives onError(5, descripcion).
            if (response.body()?.errorCode != 0)
                callback.onError(ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion))
            else {
                callback.onSuccess(response.body()!!) // ok
            }
        } else {
            callback.onError(ErrorResponse(response?.code() ?: 99, "errorNullBody"))
        }
    }

    override fun onFailure(call: Call<InterviewsByTeacherResponse>, throwable: Throwable) {
        // The throwable is discarded, so every transport failure looks the same to the listener.
        callback.onError(ErrorResponse(99, "connectionError")) // "Connection error"
    }
}
