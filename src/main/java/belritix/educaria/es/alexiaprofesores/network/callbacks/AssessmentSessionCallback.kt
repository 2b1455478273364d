/*
 * Turns an assessment-session API reply into a listener call. onResponse decides between success
 * and error from the HTTP status and the body's errorCode, and onFailure covers requests that
 * never got a reply. The listener is fixed at construction and is called once per outcome.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssessmentSessionCallback (private val listener: ApiCallbacks.AssessmentSessionCallback
) : Callback<AssessmentSessionResponse> {

    override fun onResponse(call: Call<AssessmentSessionResponse?>?, response: Response<AssessmentSessionResponse?>?) {
        if (response != null && response.code() == 200) {
            println(response.body()?.toString())
            // Both conditions must hold: a non-null body and errorCode 0. A body with errorCode 7
            // becomes ErrorResponse(7, descripcion).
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
     * The Throwable is ignored, so all transport failures look alike to the listener: code 99 with
     * "connectionError".
     */
    override fun onFailure(call: Call<AssessmentSessionResponse?>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
