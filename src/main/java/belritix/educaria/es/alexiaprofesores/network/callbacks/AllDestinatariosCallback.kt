/*
 * Adapts a Retrofit callback for the AllDestinatariosResponse request to the app's listener
 * interface. Each HTTP reply or transport failure ends in one listener call, and the listener
 * never receives null or a raw Retrofit object.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.AllDestinatariosResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllDestinatariosCallback (private val listener: ApiCallbacks.AllDestinatariosCallback
) : Callback<AllDestinatariosResponse> {

    override fun onResponse(call: Call<AllDestinatariosResponse?>?, response: Response<AllDestinatariosResponse?>?) {
        // Only a 200 reply is inspected further, and its body is also printed to standard output
        // before being checked.
        if (response != null && response.code() == 200) {
            println(response.body()?.toString())
            if (response.body() != null && response.body()!!.errorCode == 0) {
                listener.onSuccess(response.body()!!)
            } else {
                // Trace: a body with errorCode 2 gives ErrorResponse(2, descripcion), and a null
                // body gives ErrorResponse(99, null).
                val errorCode = if (response.body()?.errorCode != null) {
                    response.body()!!.errorCode
                } else {
                    99
                }
                val descripcion = response.body()?.descripcion
                val errorResponse = ErrorResponse(errorCode, descripcion)
                listener.onError(errorResponse)
            }
        } else {
            val errorCode = if (response != null) {
                response.code()
            } else {
                99
            }
            val errorResponse = ErrorResponse(errorCode, "errorNullBody")
            listener.onError(errorResponse)
        }
    }

    /**
     * Transport-level failures always map to code 99 and "connectionError", whatever the Throwable
     * was.
     */
    override fun onFailure(call: Call<AllDestinatariosResponse?>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
