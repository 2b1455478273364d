/*
 * Adapts the schedules callbacks from fetchAvailableSchedules to a ResultCallback.
 * SchedulesListFetcher builds a new instance for each request, and both callbacks forward their
 * argument untouched.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.SchedulesListResponse

/**
 * Its only field is the wrapped listener, so it carries no state between requests.
 */
class SchedulesListListenerAdapter(
    private val listener: ResultCallback<SchedulesListResponse>
) : ApiCallbacks.SchedulesListListener {

    override fun onSuccess(response: SchedulesListResponse) {
        listener.onSuccess(response)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
