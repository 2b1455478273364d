/*
 * Maps a Retrofit schedules-list response onto the wrapped ApiCallbacks listener. The body goes to
 * onSuccess only when the status is 200 and the body's errorCode is 0, and every other outcome
 * becomes an ErrorResponse passed to onError.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.SchedulesListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchedulesListCallback(private val callback: ApiCallbacks.SchedulesListCallback) : Callback<SchedulesListResponse> {
    override fun onFailure(call: Call<SchedulesListResponse>, t: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError"))
    }

    override fun onResponse(
        call: Call<SchedulesListResponse>,
        result: Response<SchedulesListResponse>?
    ) {
        if (result != null && result.code() == 200){
            println(result.body()?.toString())
            if (result.body()?.errorCode != 0){
                // A missing body or a null errorCode both yield 99; a body with errorCode 5 yields
                // 5 together with its descripcion.
                val errorCode = if (result.body()?.errorCode == null){
                    99
                } else {
                    result.body()!!.errorCode!!
                }
                callback.onError(ErrorResponse(errorCode,
                    result.body()?.descripcion
                ))
            } else {
                callback.onSuccess(result.body()!!)
            }
        } else {
            // Reports the HTTP status, or 99 if the result itself is null.
            callback.onError(
                ErrorResponse(result?.code() ?: 99, "errorNullBody")
            )
        }
    }
}
