/*
 * Relays a Retrofit response of type PostResponse to the listener, reporting success only when the
 * status is 200 and the body's errorCode equals 0. Every other outcome becomes an ErrorResponse
 * passed to onError.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostResponseCallbackQ (private val listener: ApiCallbacks.PostResponseCallbackOne) : Callback<PostResponse> {
    override fun onResponse(call: Call<PostResponse>?, response: Response<PostResponse>?) {
        val code = 200
        // The status decides first: any code other than 200, including other 2xx codes such as
        // 201, goes to onError with that code.
        if (response == null || response.code() != code) {
            val responseCode = 99
            val errorResponse = ErrorResponse(response?.code() ?: responseCode, "errorNullBody")
            listener.onError(errorResponse)
        } else {
            println(response.body()?.toString())
            val errorCode = 0
            if (response.body()?.errorCode == errorCode) {
                listener.onSuccess(response.body()!!)
            } else {
                val defaultErrorCode = 99
                // An errorCode of 0 cannot reach here, while a body errorCode of 3 gives
                // ErrorResponse(3, descripcion) and a missing body gives 99.
                val errorCode = response.body()?.errorCode ?: defaultErrorCode
                val descripcion = response.body()?.descripcion
                val errorResponse = ErrorResponse(errorCode, descripcion)
                listener.onError(errorResponse)
            }
        }
    }

    override fun onFailure(call: Call<PostResponse>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
