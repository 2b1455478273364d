/*
 * Passes evaluations-by-session API results unchanged to a ResultCallback, both on success and on
 * error.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsBySessionResponse

/**
 * The in-projection accepts a callback typed for EvaluationsBySessionResponse or any of its
 * supertypes.
 */
class EvaluationsResponseListener(private val callback: ResultCallback<in EvaluationsBySessionResponse>): ApiCallbacks.EvaluationsBySessionListener {

    override fun onSuccess(response: EvaluationsBySessionResponse) = callback.onSuccess(response)

    override fun onError(error: ErrorResponse) = callback.onError(error)

}
