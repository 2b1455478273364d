/*
 * Loads the list of notification filters for a token and passes the result to a ResultCallback via
 * NotificationsFiltersListenerAdapter.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationsFiltersListResponse

class GetNotificationsFiltersUseCase(
    private val repository: TeacherApiRequests
) {

    fun getNotificationsFilters(
        token: String,
        listener: ResultCallback<in NotificationsFiltersListResponse>
    ) {
        // The adapter turns the caller's ResultCallback into the listener type that
        // fetchNotificationFilters takes.
        repository.fetchNotificationFilters(token, NotificationsFiltersListenerAdapter(listener))
    }
}
