/*
 * Wraps a ResultCallback as the NotificationsListListener that fetchNotifications takes, relaying
 * each NotificationsListResponse or error directly to it; GetNotificationsUseCase creates a new
 * one per request.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationsListResponse

class NotificationsListListenerAdapter(
    private val listener: ResultCallback<in NotificationsListResponse>
) : ApiCallbacks.NotificationsListListener {

    override fun onSuccess(notificationsListResponse: NotificationsListResponse) {
        listener.onSuccess(notificationsListResponse)
    }

    /**
     * Errors reach the listener unchanged.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
