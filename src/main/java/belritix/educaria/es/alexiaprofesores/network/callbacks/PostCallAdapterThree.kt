/*
 * Adapts a Retrofit PostResponse callback to PostResponseCallbackThree, delivering exactly one
 * onSuccess or onError per outcome. Success requires HTTP 200 and errorCode 0.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostCallAdapterThree(
    private val callback: ApiCallbacks.PostResponseCallbackThree
) : Callback<PostResponse> {
    override fun onResponse(call: Call<PostResponse>?, response: Response<PostResponse>?) {
        if (response != null && response.code() == 200){
            println(response.body()?.toString())
            // A server error such as errorCode 5 is passed on unchanged as ErrorResponse(5,
            // descripcion), and a missing body becomes code 99.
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
     * Any transport or parsing failure becomes ErrorResponse(99, "connectionError"), and the
     * Throwable is not passed on.
     */
    override fun onFailure(call: Call<PostResponse>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        callback.onError(errorResponse)
    }
}
