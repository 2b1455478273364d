/*
 * Turns the Retrofit result of a duties-by-session request into exactly one listener call:
 * onSuccess with the parsed body, or onError with an ErrorResponse built from the body's error
 * code, the HTTP status, or a fixed connection-failure code.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.DutiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DutiesBySessionCallback(private val listener: ApiCallbacks.DutiesBySessionCallback) :
    Callback<DutiesBySessionResponse> {
    override fun onResponse(call: Call<DutiesBySessionResponse>?, response: Response<DutiesBySessionResponse>?) {
        // Only HTTP 200 is read further; a null response or any other status, such as 404, goes to
        // the else branch as ErrorResponse(404, "errorNullBody").
        if (response != null && response.code() == 200) {
            println(response.body().toString())
            if (response.body()?.errorCode == 0){
                listener.onSuccess(response.body()!!)
            }else{
                val error = ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion)
                listener.onError(error)
            }
        } else {
            val error = ErrorResponse(response?.code() ?: 99, "errorNullBody")
            listener.onError(error)
        }
    }

    override fun onFailure(call: Call<DutiesBySessionResponse>?, t: Throwable?) {
        val error = ErrorResponse(99, "connectionError")
        listener.onError(error)
    }
}
