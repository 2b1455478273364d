/*
 * Interprets the reply to the centers request and notifies the listener once. It calls onSuccess
 * with the GetCentersResponse when the server reports errorCode 0 under HTTP 200, and otherwise
 * calls onError with a code and a description.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetCentersResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCentersCallback (private val listener: ApiCallbacks.GetCentersCallback
) : Callback<GetCentersResponse> {

    override fun onResponse(call: Call<GetCentersResponse?>?, response: Response<GetCentersResponse?>?) {
        if (response != null && response.code() == 200) {
            println(response.body()?.toString())
            if (response.body() != null && response.body()!!.errorCode == 0){
                // The body is passed without !!, but the condition above has already made sure
                // body() is non-null.
                listener.onSuccess(response.body())
            } else {
                // The body's own errorCode is used when present; 99 is used only for a missing
                // body, whose descripcion is then null.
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
     * Any Retrofit failure maps to the fixed pair of code 99 and "connectionError".
     */
    override fun onFailure(call: Call<GetCentersResponse?>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
