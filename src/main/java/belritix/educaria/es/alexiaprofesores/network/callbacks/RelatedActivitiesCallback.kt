/*
 * Dispatches the related-activities response to the wrapped ApiCallbacks listener, calling exactly
 * one of onSuccess or onError per request.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.RelatedActivitiesByAnnotationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RelatedActivitiesCallback(private val callback: ApiCallbacks.RelatedActivitiesByAnnotationCallback): Callback<RelatedActivitiesByAnnotationResponse> {
    override fun onFailure(call: Call<RelatedActivitiesByAnnotationResponse>, t: Throwable) {
        // The Throwable is discarded, so every transport failure reaches the listener as code 99
        // with the key connectionError.
        callback.onError(ErrorResponse(99, "connectionError"))
    }

    override fun onResponse(
        call: Call<RelatedActivitiesByAnnotationResponse>,
        result: Response<RelatedActivitiesByAnnotationResponse>?
    ) {
        // Only exactly 200 is accepted; any other status, such as 404, is reported with that
        // status and errorNullBody.
        if (result != null && result.code() == 200){
            println(result.body()?.toString())
            if (result.body()?.errorCode != 0){
                callback.onError(
                    ErrorResponse(result.body()?.errorCode ?: 99,
                        result.body()?.descripcion
                    )
                )
            } else {
                // The !! cannot throw here: errorCode 0 was read through body(), so the body is
                // non-null.
                callback.onSuccess(result.body()!!)
            }
        } else {
            callback.onError(
                ErrorResponse(result?.code() ?: 99, "errorNullBody")
            )
        }
    }
}
