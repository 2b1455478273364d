/*
 * Delivers the result of a Retrofit call returning StudentsTutorsResponse to the listener.
 * onFailure is declared first here, but Retrofit runs only one of the two methods per call.
 * onResponse accepts only status 200 with body errorCode 0 and reports everything else through
 * onError.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsTutorsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentsTutorsCallback (private val listener: ApiCallbacks.StudentsTutorsCallback) : Callback<StudentsTutorsResponse> {

    override fun onFailure(call: Call<StudentsTutorsResponse>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }

    override fun onResponse(
        call: Call<StudentsTutorsResponse>?,
        response: Response<StudentsTutorsResponse>?
    ) {
        val code = 200
        if (response == null || response.code() != code) {
            val responseCode = 99
            // The status itself becomes the error code, e.g. 502 gives ErrorResponse(502,
            // "errorNullBody"), with 99 used only when response is null.
            val errorResponse = ErrorResponse(response?.code() ?: responseCode, "errorNullBody")
            listener.onError(errorResponse)
        } else {
            println(response.body()?.toString())
            val errorCode = 0
            // A null body makes the left side null, not 0, so the !! only runs on a present body.
            if( response.body()?.errorCode == errorCode) {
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

}
