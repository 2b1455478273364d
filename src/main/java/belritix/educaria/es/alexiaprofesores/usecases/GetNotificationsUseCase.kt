package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationsListResponse

class GetNotificationsUseCase(
    private val repository: TeacherApiRequests
) {

    fun getNotifications(
        token: String,
        page: Int?,
        pageSize: Int?,
        interviewsFilter: Int,
        incidencesFilter: String?,
        version: String?,
        listener: ResultCallback<in NotificationsListResponse>
    ) {
        // interviewsFilter is required, while page, pageSize, incidencesFilter and version may be
        // null. All are passed to fetchNotifications by position, in this order.
        repository.fetchNotifications(
            token,
            page,
            pageSize,
            interviewsFilter,
            incidencesFilter,
            version,
            NotificationsListListenerAdapter(listener)
        )
    }
}
