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
        year: Int,
        query: String?,
        filter: String?,
        listener: ResultCallback<in NotificationsListResponse>
    ) {
        // year is required, while page, pageSize, query and filter may be null. All are passed to
        // fetchFilteredList by position, in this order.
        repository.fetchFilteredList(
            token,
            page,
            pageSize,
            year,
            query,
            filter,
            NotificationsListListenerAdapter(listener)
        )
    }
}
