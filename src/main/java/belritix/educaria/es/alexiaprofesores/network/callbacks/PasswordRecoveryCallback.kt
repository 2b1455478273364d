package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PasswordRecoveryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PasswordRecoveryCallback(private val callback: ApiCallbacks.PasswordRecoveryCallback) : Callback<PasswordRecoveryResponse> {
    override fun onFailure(call: Call<PasswordRecoveryResponse>, t: Throwable) {
        // Transport failures such as timeouts all map to 99, and the throwable is dropped.
        callback.onError(ErrorResponse(99, "connectionError"))
    }

    override fun onResponse(
        call: Call<PasswordRecoveryResponse>,
        result: Response<PasswordRecoveryResponse>
    ) {
        // 1.- Que el cuerpo no sea nulo
        // 2.- Que la respuesta sea exitosa
        // 3.- Que el codigo sea 200
        // 4.- Que la respuesta de la API sea un 0
        if (!result.isSuccessful || result.code() != 200 || result.body() == null) {
            // Reports the HTTP status; a 200 whose body has a non-zero errorCode
            // is reported below with that errorCode and the body's mensaje.
            return callback.onError(ErrorResponse(result.code(), result.body()?.mensaje))
        }

        result.body()?.let {
            println(it.toString())
            if (it.errorCode == 0) callback.onSuccess(it)
            else callback.onError(ErrorResponse(it.errorCode, it.mensaje))
        }
    }
}
