/*
 * Handles the incidences-by-session request result. A 200 reply with errorCode 0 goes to
 * onSuccess, and everything else, including connection failures, goes to onError as an
 * ErrorResponse.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesBySessionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncidencesBySessionCallback(private val listener: ApiCallbacks.IncidencesBySessionCallback):
    Callback<IncidencesBySessionResponse> {
    override fun onFailure(call: Call<IncidencesBySessionResponse>?, t: Throwable?) {
        // Transport failures always get the fixed code 99, whatever exception was raised.
        val error = ErrorResponse(99, "connectionError")
        listener.onError(error)
    }

    override fun onResponse(call: Call<IncidencesBySessionResponse>?, response: Response<IncidencesBySessionResponse>?) {
        if (response != null && response.code() == 200){
            println(response.body().toString())
            if (response.body()?.errorCode == 0){
                listener.onSuccess(response.body() as IncidencesBySessionResponse)
            }else{
                // The server's own errorCode and descripcion are passed through; if the code is
                // absent it becomes 99, and a missing description stays null.
                val error = ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion)
                listener.onError(error)
            }
        } else {
            val error = ErrorResponse(response?.code() ?: 99, "errorNullBody")
            listener.onError(error)
        }
    }

}
