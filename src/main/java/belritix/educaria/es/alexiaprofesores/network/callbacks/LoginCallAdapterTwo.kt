/*
 * Bridges a Retrofit LoginResponse callback to LoginCallbackTwo, so each reply or failure reaches
 * exactly one of onSuccess or onError. Success needs HTTP 200 and errorCode 0.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallAdapterTwo(
    private val callback: ApiCallbacks.LoginCallbackTwo
) : Callback<LoginResponse> {

    override fun onResponse(
        call: Call<LoginResponse>?,
        response: Response<LoginResponse>?
    ) {
        if (response != null && response.code() == 200) {
            println(response.body()?.toString())
            if (response.body()?.errorCode == 0){
                callback.onSuccess(response.body()!!)
            } else {
                val errorResponse = ErrorResponse(
                    response.body()?.errorCode ?: 99,
                    response.body()?.descripcion)
                callback.onError(errorResponse)
            }
        } else {
            val errorResponse = ErrorResponse(
                response?.code() ?: 99,
                "errorNullBody")
            callback.onError(errorResponse)
        }
    }

    /**
     * Retrofit calls this for transport failures or exceptions while building or reading the call.
     * The Throwable is dropped, and "connectionError" marks this case apart from the
     * "errorNullBody" case.
     */
    override fun onFailure(
        call: Call<LoginResponse>?,
        t: Throwable?
    ) {
        val errorResponse = ErrorResponse(99, "connectionError")
        callback.onError(errorResponse)
    }
}
