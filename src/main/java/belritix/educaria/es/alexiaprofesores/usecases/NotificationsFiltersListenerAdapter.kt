/*
 * Converts NotificationsFiltersListener callbacks into ResultCallback calls, so
 * GetNotificationsFiltersUseCase can pass it to fetchNotificationFilters and expose only
 * ResultCallback to its callers.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationsFiltersListResponse

class NotificationsFiltersListenerAdapter(
    private val listener: ResultCallback<in NotificationsFiltersListResponse>
) : ApiCallbacks.NotificationsFiltersListener {

    /**
     * Each result is forwarded as received, with no mapping, caching or thread switch.
     */
    override fun onSuccess(notificationsFiltersListResponse: NotificationsFiltersListResponse) {
        listener.onSuccess(notificationsFiltersListResponse)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
