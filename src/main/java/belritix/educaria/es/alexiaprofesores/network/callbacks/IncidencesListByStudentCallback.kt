/*
 * Converts the incidences-list-by-student Retrofit response into a listener callback, so callers
 * see only domain results or ErrorResponse values rather than raw HTTP responses.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesListByStudentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncidencesListByStudentCallback(private val listener: ApiCallbacks.IncidencesListByStudentCallback): Callback<IncidencesListByStudentResponse> {
    override fun onFailure(call: Call<IncidencesListByStudentResponse>?, t: Throwable?) {
        // Invoked when no HTTP response arrives; it is reported as code 99.
        val error = ErrorResponse(99, "connectionError")
        listener.onError(error)
    }

    override fun onResponse(call: Call<IncidencesListByStudentResponse>?, response: Response<IncidencesListByStudentResponse>?) {
        // A 200 status is necessary but not sufficient; the body's errorCode must also be 0 for
        // success.
        if (response != null && response.code() == 200){
            println(response.body().toString())
            if (response.body()?.errorCode == 0){
                listener.onSuccess(response.body()!!)
            }else{
                val error = ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion)
                listener.onError(error)
            }
        } else {
            // For example, a 401 reply yields ErrorResponse(401, "errorNullBody").
            val error = ErrorResponse(response?.code() ?: 99, "errorNullBody")
            listener.onError(error)
        }
    }
}
