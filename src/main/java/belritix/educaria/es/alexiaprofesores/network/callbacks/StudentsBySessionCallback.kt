/*
 * Hands a students-by-session response to the wrapped ApiCallbacks listener. onResponse sorts
 * results by HTTP status and then by the body's errorCode, and onFailure reports requests that
 * never got a response.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsBySessionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentsBySessionCallback(private val callback: ApiCallbacks.StudentsBySessionCallback): Callback<StudentsBySessionResponse> {
    override fun onResponse(
        call: Call<StudentsBySessionResponse>,
        result: Response<StudentsBySessionResponse>?
    ) {
        // The body is printed to standard output before dispatch; a null body prints null.
        if (result != null && result.code() == 200){
            println(result.body()?.toString())
            if (result.body()?.errorCode != 0){
                callback.onError(ErrorResponse(
                    result.body()?.errorCode ?: 99,
                    result.body()?.descripcion
                ))
            } else {
                // The cast cannot fail here: reaching this branch means errorCode 0 was read from
                // a non-null body.
                callback.onSuccess(result.body() as StudentsBySessionResponse)
            }
        } else {
            callback.onError(
                ErrorResponse(result?.code() ?: 99, "errorNullBody")
            )
        }
    }

    override fun onFailure(call: Call<StudentsBySessionResponse>, t: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError"))
    }
}
