/*
 * Forwards the result of an annotations-by-session request to the listener as either the parsed
 * response or an ErrorResponse. Application errors inside a 200 body keep their own code and
 * descripcion, while HTTP errors and transport failures get fixed text labels.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.AnnotationsBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnnotationsBySessionCallback (private val listener: ApiCallbacks.AnnotationsBySessionCallback
) : Callback<AnnotationsBySessionResponse> {

    override fun onResponse(call: Call<AnnotationsBySessionResponse?>?, response: Response<AnnotationsBySessionResponse?>?) {

        if (response != null && response.code() == 200) {
            println(response.body()?.toString())

            // errorCode 0 is the only value treated as success; any other code goes to onError,
            // even when a body is present.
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
     * Retrofit calls this when no HTTP reply was produced, so code 99 with "connectionError" is
     * reported.
     */
    override fun onFailure(call: Call<AnnotationsBySessionResponse?>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
