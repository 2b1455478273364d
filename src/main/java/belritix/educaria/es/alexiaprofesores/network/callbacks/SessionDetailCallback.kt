/*
 * Converts a session-detail response into one call on the wrapped ApiCallbacks listener.
 * onResponse checks the HTTP status first and the body's errorCode second, while onFailure covers
 * requests that never produced a response.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.SessionDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SessionDetailCallback(private val callback: ApiCallbacks.SessionDetailCallback): Callback<SessionDetailResponse> {
    override fun onResponse(
        call: Call<SessionDetailResponse>,
        result: Response<SessionDetailResponse>?
    ) {
        if (result != null && result.code() == 200){
            println(result.body()?.toString())
            // Both a non-zero errorCode and a null body take this branch; the null case is
            // reported as 99 with a null description.
            if (result.body()?.errorCode != 0){
                callback.onError(
                    ErrorResponse(result.body()?.errorCode ?: 99,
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

    override fun onFailure(call: Call<SessionDetailResponse>, t: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError"))
    }
}
