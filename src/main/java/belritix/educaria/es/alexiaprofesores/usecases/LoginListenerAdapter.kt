/*
 * Adapts a ResultCallback to the EvaluationReportListener that repository.login accepts, relaying
 * each login outcome unchanged to the wrapped callback.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse

class LoginListenerAdapter(
    private val listener: ResultCallback<in LoginResponse>
) : ApiCallbacks.EvaluationReportListener {

    /**
     * Both parameters here are nullable, and a null is forwarded without a check.
     */
    override fun onSuccess(loginResponse: LoginResponse?) {
        listener.onSuccess(loginResponse)
    }

    override fun onError(error: ErrorResponse?) {
        listener.onError(error)
    }
}
