/*
 * Converts the result of an activities-by-session Retrofit request into a single listener call:
 * onSuccess with the parsed body, or onError with an ErrorResponse. Retrofit calls onResponse for
 * any HTTP reply and onFailure when no reply arrives.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ActivitiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivitiesBySessionCallback (private val listener: ApiCallbacks.ActivitiesBySessionCallback
) : Callback<ActivitiesBySessionResponse> {

    override fun onResponse(call: Call<ActivitiesBySessionResponse?>?, response: Response<ActivitiesBySessionResponse?>?) {

        if (response != null && response.code() == 200) {
            println(response.body()?.toString())

            // Success needs HTTP 200 plus errorCode 0 in the body. For example, errorCode 5 gives
            // ErrorResponse(5, descripcion), and a missing body gives code 99 with a null
            // description.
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
            // Any non-200 status is reported with that status code, so a 404 becomes
            // ErrorResponse(404, "errorNullBody"); the error body is not read.
            val errorCode = if (response != null) {
                response.code()
            } else {
                99
            }
            val errorResponse = ErrorResponse(errorCode, "errorNullBody")
            listener.onError(errorResponse)
        }
    }

    override fun onFailure(call: Call<ActivitiesBySessionResponse?>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
