package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.SchedulesListResponse

/**
 * Use case to fetch the schedules list.
 *
 * @property repository The repository to interact with the network layer.
 */
class SchedulesListFetcher(private val repository: TeacherApiRequests) {

    /**
     * Fetches the list of schedules.
     *
     * @param token The authentication token.
     * @param page The page number for pagination.
     * @param pageSize The number of items per page.
     * @param listener The callback to handle the response.
     */
    fun fetchSchedulesList(
        token: String,
        page: Int?,
        pageSize: Int?,
        listener: ResultCallback<SchedulesListResponse>
    ) {
        // A fresh adapter is built per call. page and pageSize may be null and are forwarded as
        // null. In this call page comes before pageSize.
        repository.fetchAvailableSchedules(token, page, pageSize, SchedulesListListenerAdapter(listener))
    }
}
