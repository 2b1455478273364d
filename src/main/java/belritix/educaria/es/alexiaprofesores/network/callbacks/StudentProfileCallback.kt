/*
 * Routes a student-profile response to the wrapped ApiCallbacks listener as exactly one onSuccess
 * or onError call, judging the HTTP status before the API-level errorCode in the body.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentProfileCallback(private val callback: ApiCallbacks.StudentProfileCallback): Callback<StudentProfileResponse> {
    override fun onResponse(
        call: Call<StudentProfileResponse>,
        result: Response<StudentProfileResponse>?
    ) {
        // A 200 is required; e.g. a 401 goes to the else branch and is reported as 401 with
        // errorNullBody, whether or not a body came back.
        if (result != null && result.code() == 200){
            println(result.body()?.toString())
            if (result.body()?.errorCode != 0){
                callback.onError(
                    ErrorResponse(result.body()?.errorCode ?: 99,
                    result.body()?.descripcion
                )
                )
            } else {
                callback.onSuccess(result.body()!!)
            }
        } else {
            callback.onError(
                ErrorResponse(result?.code() ?: 99, "errorNullBody")
            )
        }
    }

    override fun onFailure(call: Call<StudentProfileResponse>, t: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError"))
    }
}
