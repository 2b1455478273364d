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
     * @param version The app version.
     * @param page The page number.
     * @param pageSize The number of items per page.
     * @param listener The callback to handle the response.
     */
    fun fetchActivitiesBySession(
        token: String,
        sessionId: String,
        sessionDate: String,
        version: String?,
        page: Int?,
        pageSize: Int?,
        listener: ResultCallback<ActivitiesBySessionResponse>
    ) {
        // page comes before pageSize in this call, as in SchedulesListFetcher. Both are Int?, so
        // swapping them would still compile. Nulls are forwarded rather than defaulted, and string
        // arguments are not checked.
        repository.fetchActivitiesBySession(
            token,
            sessionId,
            sessionDate,
            version,
            page,
            pageSize,
            ActivitiesBySessionListenerAdapter(listener)
        )
    }
}
