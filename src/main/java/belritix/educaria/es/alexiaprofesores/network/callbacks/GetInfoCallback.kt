/*
 * Translates the get-info Retrofit response into listener calls, passing a successful body to
 * onSuccess and reporting every other outcome as an ErrorResponse through onError.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetInfoCallback(private val listener: ApiCallbacks.GetInfoCallback): Callback<GetInfoResponse> {
    override fun onResponse(call: Call<GetInfoResponse>?, response: Response<GetInfoResponse>?) {
        if (response != null && response.code() == 200){
            println(response.body().toString())
            if (response.body()?.errorCode == 0){
                // The body is handed over without a non-null assertion; on this path it is
                // non-null because errorCode matched 0.
                listener.onSuccess(response.body())
            }else{
                val error = ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion)
                listener.onError(error)
            }
        } else {
            val error = ErrorResponse(response?.code() ?: 99, "errorNullBody")
            listener.onError(error)
        }
    }

    override fun onFailure(call: Call<GetInfoResponse>?, t: Throwable?) {
        // Details from the throwable are not forwarded to the listener.
        val error = ErrorResponse(99, "connectionError")
        listener.onError(error)
    }

}
