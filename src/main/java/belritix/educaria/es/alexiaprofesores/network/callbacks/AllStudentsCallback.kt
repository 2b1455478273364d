/*
 * Maps the outcome of the all-students request onto the listener. A 200 reply whose body carries
 * errorCode 0 goes to onSuccess, and everything else becomes an ErrorResponse passed to onError.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.AllStudentsResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllStudentsCallback (private val listener: ApiCallbacks.AllStudentsCallback
) : Callback<AllStudentsResponse> {

    override fun onResponse(call: Call<AllStudentsResponse?>?, response: Response<AllStudentsResponse?>?) {
        if (response != null && response.code() == 200) {
            println(response.body()?.toString())
            // body() is read several times, but Retrofit returns the same stored object each time,
            // so the null check here covers the !! uses below.
            if (response.body() != null && response.body()!!.errorCode == 0){
                listener.onSuccess(response.body()!!)
            } else {
                val errorCode = if (response.body()?.errorCode != null) {
                    response.body()!!.errorCode
                } else {
                    99
                }
                val descripcion = response.body()?.descripcion
                val errorResponse = ErrorResponse(errorCode, descripcion)

                listener.onError(errorResponse)
            }
        } else {
            // A non-200 status yields, for example, ErrorResponse(500, "errorNullBody") for a 500
            // reply; when the response object itself is null, the code is 99.
            val errorCode = if (response != null) {
                response.code()
            } else {
                99
            }
            val errorResponse = ErrorResponse(errorCode, "errorNullBody")
            listener.onError(errorResponse)
        }
    }

    override fun onFailure(call: Call<AllStudentsResponse?>?, t: Throwable?) {
        val errorResponse = ErrorResponse(99, "connectionError")
        listener.onError(errorResponse)
    }
}
