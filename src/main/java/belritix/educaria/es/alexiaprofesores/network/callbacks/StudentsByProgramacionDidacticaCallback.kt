/*
 * Delivers the students-by-ProgramacionDidactica response to the wrapped ApiCallbacks listener. A
 * 200 with errorCode 0 passes the body to onSuccess, and every transport failure, other status or
 * non-zero errorCode becomes an ErrorResponse on onError.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsByProgramacionDidacticaResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentsByProgramacionDidacticaCallback(private val callback: ApiCallbacks.StudentsByProgramacionDidacticaCallback): Callback<StudentsByProgramacionDidacticaResponse> {
    override fun onResponse(
        call: Call<StudentsByProgramacionDidacticaResponse>,
        result: Response<StudentsByProgramacionDidacticaResponse>?
    ) {
        if (result != null && result.code() == 200){
            println(result.body()?.toString())
            // A null body compares as null != 0 and also lands here, giving code 99.
            if (result.body()?.errorCode != 0){
                callback.onError(
                    ErrorResponse(
                        result.body()?.errorCode ?: 99,
                    result.body()?.descripcion
                )
                )
            } else {
                // The cast only runs after errorCode 0 was read from the body, so the body is
                // non-null at this point.
                callback.onSuccess(result.body() as StudentsByProgramacionDidacticaResponse)
            }
        } else {
            callback.onError(
                ErrorResponse(result?.code() ?: 99, "errorNullBody")
            )
        }
    }

    override fun onFailure(call: Call<StudentsByProgramacionDidacticaResponse>, t: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError"))
    }
}
