package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationsListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsListCallback(private val callback: ApiCallbacks.NotificationsListCallback) : Callback<NotificationsListResponse> {
    override fun onResponse(
        call: Call<NotificationsListResponse>,
        response: Response<NotificationsListResponse>?
    ) {
        if (response?.code() == 200) {
            println(response.body().toString())
            // A null body yields a null errorCode, which is not 0, so onSuccess only ever receives
            // a body.
            if (response.body()?.errorCode != 0)
                callback.onError(ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion))
            else {
                callback.onSuccess(response.body()!!) // ok
            }
        } else {
            // As in the sibling callbacks, the HTTP status and its message are forwarded,
            // falling back to 99 and null when there is no response.
            callback.onError(ErrorResponse(response?.code() ?: 99, response?.message()))
        }
    }

    override fun onFailure(call: Call<NotificationsListResponse>, throwable: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError")) // "Connection error"
    }

}
