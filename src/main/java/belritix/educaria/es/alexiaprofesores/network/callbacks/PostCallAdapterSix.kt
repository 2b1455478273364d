/*
 * Adapts a Retrofit PostResponse callback to PostResponseCallbackSix with one onSuccess or onError
 * per outcome. Success requires HTTP 200 and errorCode 0.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostCallAdapterSix(
    private val callback: ApiCallbacks.PostResponseCallbackSix
) : Callback<PostResponse> {
    override fun onResponse(call: Call<PostResponse>?, response: Response<PostResponse>?) {
        if (response != null && response.code() == 200){
            println(response.body()?.toString())
            // Because a null body yields null here, the !! below only runs on a non-null body.
            if (response.body()?.errorCode == 0){
                callback.onSuccess(response.body()!!)
            } else {
                val errorResponse = ErrorResponse(
                    response.body()?.errorCode ?: 99,
                    response.body()?.descripcion)
                callback.onError(errorResponse)
            }
        } else {
            // A null Response falls back to code 99, and a non-200 status keeps its HTTP code,
            // always with "errorNullBody".
            val errorResponse = ErrorResponse(
                response?.code() ?: 99,
                "errorNullBody")
            callback.onError(errorResponse)
        }
    }

    override fun onFailure(call: Call<PostResponse>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        callback.onError(errorResponse)
    }
}
