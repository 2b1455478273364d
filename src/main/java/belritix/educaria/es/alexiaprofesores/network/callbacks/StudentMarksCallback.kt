/*
 * Forwards a student-marks response to the wrapped ApiCallbacks listener. The body goes to
 * onSuccess only for a 200 whose errorCode is 0, and an ErrorResponse goes to onError in every
 * other case.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentMarksResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentMarksCallback(private val callback: ApiCallbacks.StudentMarksCallback): Callback<StudentMarksResponse> {
    override fun onResponse(
        call: Call<StudentMarksResponse>,
        result: Response<StudentMarksResponse>?
    ) {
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

    /**
     * Code 99 is also used for null results and missing errorCodes, so the connectionError key is
     * what sets this case apart.
     */
    override fun onFailure(call: Call<StudentMarksResponse>, t: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError"))
    }
}
