/*
 * Converts the Retrofit result of a NotificationsFiltersListResponse call into one onSuccess or
 * onError call on the wrapped listener, with 99 as the fallback error code.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationsFiltersListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsFiltersCallback(private val callback: ApiCallbacks.NotificationsFiltersListCallback) : Callback<NotificationsFiltersListResponse> {
    override fun onFailure(call: Call<NotificationsFiltersListResponse>, throwable: Throwable) {
        // Every failure Retrofit reports here becomes code 99 with "connectionError"; the
        // throwable is not passed on.
        callback.onError(ErrorResponse(99, "connectionError")) // "Connection error"
    }

    override fun onResponse(
        call: Call<NotificationsFiltersListResponse>,
        response: Response<NotificationsFiltersListResponse>?
    ) {
        if (response?.code() == 200) {
            println(response.body().toString())
            if (response.body()?.errorCode != 0)
                callback.onError(ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion))
            else {
                callback.onSuccess(response.body()!!) // ok
            }
        } else {
            // A non-200 status keeps its HTTP code, e.g. 500 gives onError(500, "errorNullBody"),
            // whether or not a body was sent.
            callback.onError(ErrorResponse(response?.code() ?: 99, "errorNullBody"))
        }
    }
}
