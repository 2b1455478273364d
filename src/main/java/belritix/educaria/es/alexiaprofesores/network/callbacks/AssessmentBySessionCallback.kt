/*
 * Handles the Retrofit reply for assessment-by-session data and hands the listener either the
 * parsed AssessmentBySessionResponse or an ErrorResponse. Error sources are told apart by their
 * code and text: the body's own errorCode, the HTTP status, or 99 when there is no body or no
 * reply.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssessmentBySessionCallback (private val listener: ApiCallbacks.AssessmentBySessionCallback
) : Callback<AssessmentBySessionResponse> {

    override fun onResponse(call: Call<AssessmentBySessionResponse?>?, response: Response<AssessmentBySessionResponse?>?) {
        if (response != null && response.code() == 200) {
            // Logs the body to standard output on every 200 reply, whether it succeeds or not.
            println(response.body()?.toString())
            if (response.body() != null && response.body()!!.errorCode == 0){
                listener.onSuccess(response.body()!!)
            } else {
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
            // For instance, a 401 reply yields ErrorResponse(401, "errorNullBody"), while a null
            // response object falls back to code 99.
            val errorCode = if (response != null) {
                response.code()
            } else {
                99
            }
            val errorResponse = ErrorResponse(errorCode, "errorNullBody")
            listener.onError(errorResponse)
        }
    }

    override fun onFailure(call: Call<AssessmentBySessionResponse?>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
