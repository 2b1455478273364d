/*
 * Adapts the evaluations-by-session Retrofit call to the listener. Transport failures, non-200
 * statuses and nonzero body error codes each become an ErrorResponse, and only a 200 reply whose
 * body carries errorCode 0 reaches onSuccess.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsBySessionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EvaluationsBySessionCallback(private val listener: ApiCallbacks.EvaluationsBySessionCallback): Callback<EvaluationsBySessionResponse> {
    override fun onFailure(call: Call<EvaluationsBySessionResponse>?, t: Throwable?) {
        // The throwable is dropped, so every network failure reports the same code 99 with
        // "connectionError".
        val error = ErrorResponse(99, "connectionError")
        listener.onError(error)
    }

    override fun onResponse(call: Call<EvaluationsBySessionResponse>?, response: Response<EvaluationsBySessionResponse>?) {
        if (response != null && response.code() == 200){
            println(response.body().toString())
            if (response.body()?.errorCode == 0){
                // The cast cannot fail here, because the errorCode check above only equals 0 when
                // the body is non-null.
                listener.onSuccess(response.body() as EvaluationsBySessionResponse)
            }else{
                val error = ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion)
                listener.onError(error)
            }
        } else {
            val error = ErrorResponse(response?.code() ?: 99, "errorNullBody")
            listener.onError(error)
        }
    }
}
