/*
 * Wraps the listener so that the communications-by-user request reports only through onSuccess or
 * onError. The HTTP status, the presence of a body and the body's errorCode are checked in that
 * order, and the first check that fails decides which ErrorResponse is built.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationsByUserResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunicationsByUserCallback (private val listener: ApiCallbacks.CommunicationsByUserCallback
) : Callback<CommunicationsByUserResponse> {

    override fun onResponse(call: Call<CommunicationsByUserResponse?>?, response: Response<CommunicationsByUserResponse?>?) {
        if (response != null && response.code() == 200) {
            println(response.body()?.toString())
            if (response.body() != null && response.body()!!.errorCode == 0){
                listener.onSuccess(response.body()!!)
            } else {
                // With a 200 reply and errorCode 3, the listener gets ErrorResponse(3,
                // descripcion); a null body gives ErrorResponse(99, null).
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
            // A 503 reply, for example, becomes ErrorResponse(503, "errorNullBody"); the label is
            // the same for every non-200 status.
            val errorCode = if (response != null) {
                response.code()
            } else {
                99
            }
            val errorResponse = ErrorResponse(errorCode, "errorNullBody")
            listener.onError(errorResponse)
        }
    }

    override fun onFailure(call: Call<CommunicationsByUserResponse?>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
