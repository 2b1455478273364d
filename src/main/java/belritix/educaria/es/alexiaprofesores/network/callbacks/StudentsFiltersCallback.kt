/*
 * Adapts the students-filters Retrofit callback to the wrapped ApiCallbacks listener, so that each
 * request ends in exactly one onSuccess or onError call.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsFiltersResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentsFiltersCallback(private val callback: ApiCallbacks.StudentsFiltersCallback) : Callback<StudentsFiltersResponse> {
    override fun onFailure(call: Call<StudentsFiltersResponse>, t: Throwable) {
        callback.onError(ErrorResponse(99, "connectionError"))
    }

    override fun onResponse(
        call: Call<StudentsFiltersResponse>,
        result: Response<StudentsFiltersResponse>?
    ) {
        if (result != null && result.code() == 200){
            println(result.body()?.toString())
            if (result.body()?.errorCode != 0){
                // For example, a body with errorCode 3 is reported as 3 with its descripcion,
                // while a null body or null errorCode falls back to 99.
                callback.onError(
                    ErrorResponse(result.body()?.errorCode ?: 99,
                    result.body()?.descripcion)
                )
            } else {
                callback.onSuccess(result.body()!!)
            }
        } else {
            // Also covers a null result, which is reported as 99.
            callback.onError(
                ErrorResponse(result?.code() ?: 99, "errorNullBody")
            )
        }
    }
}
