/*
 * Wraps the student-documents Retrofit call. The listener receives the parsed
 * StudentDocumentsResponse on success, or an ErrorResponse for a connection failure, an HTTP
 * status other than 200, or a nonzero server errorCode.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentDocumentsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentDocumentsCallback (private val listener: ApiCallbacks.StudentDocumentsCallback): Callback<StudentDocumentsResponse> {
    override fun onFailure(call: Call<StudentDocumentsResponse>?, t: Throwable?) {
        val error = ErrorResponse(99, "connectionError")
        listener.onError(error)

    }

    override fun onResponse(call: Call<StudentDocumentsResponse>?, response: Response<StudentDocumentsResponse>?) {
        if (response != null && response.code() == 200){
            println(response.body().toString())
            // Success needs errorCode to be exactly 0; a body with errorCode 2 goes to onError
            // with code 2.
            if (response.body()?.errorCode == 0){
                listener.onSuccess(response.body()!!)
            }else{
                val error = ErrorResponse(response.body()?.errorCode ?: 99, response.body()?.descripcion)
                listener.onError(error)
            }
        } else {
            // The fallback of 99 applies only when Retrofit passed a null response; otherwise the
            // real HTTP status is used.
            val error = ErrorResponse(response?.code() ?: 99, "errorNullBody")
            listener.onError(error)
        }

    }

}
