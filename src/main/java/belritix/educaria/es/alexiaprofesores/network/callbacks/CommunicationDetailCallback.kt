/*
 * Delivers the communication-detail reply to the listener as either the parsed body or an
 * ErrorResponse. errorCode on this response type can be null, since it is asserted with !! below,
 * so a 200 body without an errorCode counts as an error.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationDetailResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunicationDetailCallback (private val listener: ApiCallbacks.CommunicationDetailCallback
) : Callback<CommunicationDetailResponse> {

    override fun onResponse(
        call: Call<CommunicationDetailResponse?>?,
        response: Response<CommunicationDetailResponse?>?
    ) {
        if (response != null && response.code() == 200) {
            println(response.body()?.toString())
            // Checking errorCode for null first means the success path requires an explicit 0; a
            // null errorCode falls through to the error branch.
            if (response.body()?.errorCode != null && response.body()!!.errorCode == 0) {
                listener.onSuccess(response.body()!!)
            } else {
                // The !! is reached only after the null check on the same property. For example,
                // errorCode 4 gives ErrorResponse(4, descripcion), while a null body or a null
                // errorCode gives 99.
                val errorCode = if (response.body()?.errorCode != null) {
                    response.body()!!.errorCode!!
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
     * Every failure reported by Retrofit becomes code 99 with "connectionError".
     */
    override fun onFailure(call: Call<CommunicationDetailResponse?>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
