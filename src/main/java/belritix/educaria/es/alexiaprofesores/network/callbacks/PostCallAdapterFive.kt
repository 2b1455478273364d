/*
 * Adapts a Retrofit PostResponse callback to PostResponseCallbackFive and calls exactly one of its
 * two methods per outcome. Success requires HTTP 200 with errorCode 0.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostCallAdapterFive(
    private val callback: ApiCallbacks.PostResponseCallbackFive
) : Callback<PostResponse> {
    override fun onResponse(call: Call<PostResponse>?, response: Response<PostResponse>?) {
        if (response != null && response.code() == 200){
            println(response.body()?.toString())
            // A body with errorCode 3 gives ErrorResponse(3, descripcion), while a missing body
            // falls back to code 99.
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
     * Network or parsing failures always become ErrorResponse(99, "connectionError"), and the
     * Throwable is discarded.
     */
    override fun onFailure(call: Call<PostResponse>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        callback.onError(errorResponse)
    }
}
