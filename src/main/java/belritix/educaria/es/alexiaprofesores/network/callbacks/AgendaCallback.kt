/*
 * Routes the outcome of an agenda request from Retrofit to the listener, so callers only ever see
 * onSuccess with an AgendaResponse or onError with an ErrorResponse that holds a code and a text.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.AgendaResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AgendaCallback (private val listener: ApiCallbacks.AgendaCallback
) : Callback<AgendaResponse> {

    override fun onResponse(call: Call<AgendaResponse?>?, response: Response<AgendaResponse?>?) {
        if (response != null && response.code() == 200) {
            println(response.body()?.toString())
            if (response.body() != null && response.body()!!.errorCode == 0){
                // The body is passed without a non-null assertion, but the check just above
                // guarantees it is non-null here.
                listener.onSuccess(response.body())
            } else {
                // An application errorCode other than 0 is forwarded as is; 99 is used only when
                // the body itself is absent.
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
     * Network or processing failures do not pass the Throwable on; the listener always gets code
     * 99 with "connectionError".
     */
    override fun onFailure(call: Call<AgendaResponse?>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
