/*
 * Maps the outcome of the evaluations-by-student-and-programming request onto
 * ApiCallbacks.EvaluationsByStudentCallback, calling onSuccess or onError once per Retrofit
 * callback.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsByStudentAndEdProgrammingResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EvaluationsByStudentAndEdProgrammingCallback(private val listener: ApiCallbacks.EvaluationsByStudentCallback): Callback<EvaluationsByStudentAndEdProgrammingResponse> {
    override fun onFailure(call: Call<EvaluationsByStudentAndEdProgrammingResponse>?, t: Throwable?) {
        val error = ErrorResponse(99, "connectionError")
        listener.onError(error)
    }

    override fun onResponse(call: Call<EvaluationsByStudentAndEdProgrammingResponse>?, response: Response<EvaluationsByStudentAndEdProgrammingResponse>?) {
        if (response != null && response.code() == 200){
            // Prints the body to standard output; a null body prints "null".
            println(response.body().toString())
            if (response.body()?.errorCode == 0){
                listener.onSuccess(response.body()!!)
            }else{
                // A null body also lands here, because null == 0 is false, giving
                // ErrorResponse(99, null); a body with errorCode 5 gives ErrorResponse(5,
                // descripcion).
                val error = ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion)
                listener.onError(error)
            }
        } else {
            // Non-200 replies carry their HTTP status, such as 500, as the error code; only a null
            // response falls back to 99.
            val error = ErrorResponse(response?.code() ?: 99, "errorNullBody")
            listener.onError(error)
        }
    }
}
