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
            // Unlike the sibling callbacks, the HTTP status is not forwarded. The code and text
            // come from the parsed body, falling back to 99 and null.
            callback.onError(ErrorResponse(response?.body()?.errorCode ?: 99, response?.body()?.descripcion))
        }
    }

    override fun onFailure(call: Call<NotificationsListResponse>, throwable: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError")) // "Connection error"
    }

}
