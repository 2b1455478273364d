/*
 * Translates a Retrofit call returning TeacherProfileResponse into a listener callback. onSuccess
 * receives the body when the status is 200 and errorCode is 0. onError receives an ErrorResponse
 * for a network failure, another status or a nonzero body code.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.TeacherProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeacherProfileCallback (private val listener: ApiCallbacks.TeacherProfileCallback) : Callback<TeacherProfileResponse> {

    override fun onResponse(
        call: Call<TeacherProfileResponse>?,
        response: Response<TeacherProfileResponse>?
    ) {
        val code = 200
        if (response == null || response.code() != code) {
            val responseCode = 99
            val errorResponse = ErrorResponse(response?.code() ?: responseCode, "errorNullBody")
            listener.onError(errorResponse)
        } else {
            println(response.body()?.toString())
            val errorCode = 0
            if( response.body()?.errorCode == errorCode) {
                listener.onSuccess(response.body()!!)
            } else {
                val defaultErrorCode = 99
                // With no body at status 200 the ?: falls back to 99 and the description stays
                // null, giving ErrorResponse(99, null).
                val errorCode = response.body()?.errorCode ?: defaultErrorCode
                val descripcion = response.body()?.descripcion
                val errorResponse = ErrorResponse(errorCode, descripcion)
                listener.onError(errorResponse)
            }
        }
    }

    override fun onFailure(call: Call<TeacherProfileResponse>?, t: Throwable?) {
        // All transport failures look alike to the listener: code 99 with "connectionError".
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }

}
