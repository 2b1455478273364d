package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.ActivitiesBySessionResponse

/**
 * Use case to fetch activities by session.
 *
 * @property repository The repository to interact with the network layer.
 */
class ActivitiesBySessionFetcher(private val repository: TeacherApiRequests) {

    /**
     * Fetches activities by session.
     *
     * @param token The authentication token.
     * @param sessionId The session ID.
     * @param sessionDate The session date.
     * @param guidMateria The subject GUID.
     * @param pageSize The number of items per page.
     * @param page The page number.
     * @param listener The callback to handle the response.
     */
    fun fetchActivitiesBySession(
        token: String,
        sessionId: String,
        sessionDate: String,
        guidMateria: String?,
        pageSize: Int?,
        page: Int?,
        listener: ResultCallback<ActivitiesBySessionResponse>
    ) {
        // pageSize comes before page in this call, unlike SchedulesListFetcher. Both are Int?, so
        // swapping them would still compile. Nulls are forwarded rather than defaulted, and string
        // arguments are not checked.
        repository.fetchSessionAttendance(
            token,
            sessionId,
            sessionDate,
            guidMateria,
            pageSize,
            page,
            ActivitiesBySessionListenerAdapter(listener)
        )
    }
}
