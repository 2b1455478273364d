/*
 * Resolves the incidence-detail-by-student reply into one onSuccess or onError on the listener.
 * Within an HTTP 200 reply the server's errorCode field decides success; otherwise the HTTP status
 * code becomes the error code.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailByStudentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncidenceDetailByStudentCallback(private val listener: ApiCallbacks.IncidenceDetailByStudentCallback): Callback<IncidenceDetailByStudentResponse> {
    override fun onFailure(call: Call<IncidenceDetailByStudentResponse>?, t: Throwable?) {
        val error = ErrorResponse(99, "connectionError")
        listener.onError(error)
    }

    override fun onResponse(call: Call<IncidenceDetailByStudentResponse>?, response: Response<IncidenceDetailByStudentResponse>?) {
        if (response != null && response.code() == 200){
            println(response.body().toString())
            if (response.body()?.errorCode == 0){
                // The non-null assertion holds because a null body would have failed the errorCode
                // comparison above.
                listener.onSuccess(response.body()!!)
            }else{
                val error = ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion)
                listener.onError(error)
            }
        } else {
            // The label "errorNullBody" is used for any non-200 status, not just for a missing
            // body.
            val error = ErrorResponse(response?.code() ?: 99, "errorNullBody")
            listener.onError(error)
        }
    }
}
