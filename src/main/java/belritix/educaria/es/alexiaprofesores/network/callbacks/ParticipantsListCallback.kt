/*
 * Turns a Retrofit participants-list response into a single onSuccess or onError call on the
 * wrapped ApiCallbacks listener. Transport failures, null or non-200 responses, and 200 bodies
 * whose errorCode is not 0 all end in onError with an ErrorResponse. Only a 200 whose body reports
 * errorCode 0 is passed on as a success.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ParticipantsListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ParticipantsListCallback(private val callback: ApiCallbacks.ParticipantsListCallback) : Callback<ParticipantsListResponse> {
    override fun onFailure(call: Call<ParticipantsListResponse>, t: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError"))
    }

    override fun onResponse(
        call: Call<ParticipantsListResponse>,
        result: Response<ParticipantsListResponse>?
    ) {
        if (result != null && result.code() == 200){
            println(result.body()?.toString())
            // A null body also lands here, since null != 0, and then gets code 99 below.
            if (result.body()?.errorCode != 0){
                val errorCode = if (result.body()?.errorCode == null){
                    99
                } else {
                    result.body()!!.errorCode!!
                }
                callback.onError(
                    ErrorResponse(errorCode,
                    result.body()?.descripcion
                    )
                )
            } else {
                callback.onSuccess(result.body()!!)
            }
        } else {
            callback.onError(
                ErrorResponse(result?.code() ?: 99, "errorNullBody")
            )
        }
    }
}
