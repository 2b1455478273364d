/*
 * Delivers the result of the incidence-values-by-student-and-session request to
 * ApiCallbacks.IncidencesValuesCallback, producing one onSuccess or one onError for each Retrofit
 * callback it receives.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesValuesByStudentAndSessionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncidencesValuesByStudentAndSessionCallback(private val listener: ApiCallbacks.IncidencesValuesCallback): Callback<IncidencesValuesByStudentAndSessionResponse> {
    override fun onFailure(call: Call<IncidencesValuesByStudentAndSessionResponse>?, t: Throwable?) {
        // Any Throwable from Retrofit, such as a timeout, collapses into ErrorResponse(99,
        // "connectionError").
        val error = ErrorResponse(99, "connectionError")
        listener.onError(error)
    }

    override fun onResponse(call: Call<IncidencesValuesByStudentAndSessionResponse>?, response: Response<IncidencesValuesByStudentAndSessionResponse>?) {
        if (response != null && response.code() == 200){
            println(response.body().toString())
            if (response.body()?.errorCode == 0){
                // The cast only narrows the nullable body; it succeeds because errorCode equalled
                // 0, which requires a body.
                listener.onSuccess(response.body() as IncidencesValuesByStudentAndSessionResponse)
            }else{
                val error = ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion)
                listener.onError(error)
            }
        } else {
            // A null response and any non-200 status both end here.
            val error = ErrorResponse(response?.code() ?: 99, "errorNullBody")
            listener.onError(error)
        }
    }

}
