package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.SessionDetailResponse

/**
 * Use case to fetch session detail.
 *
 * @property repository The repository to interact with the network layer.
 */
class SessionDetailFetcher(private val repository: TeacherApiRequests) {

    /**
     * Fetches session detail.
     *
     * @param token The authentication token.
     * @param sessionId The session ID.
     * @param sessionDate The session date.
     * @param listener The callback to handle the response.
     */
    fun fetchSessionDetail(
        token: String,
        sessionId: String,
        sessionDate: String,
        listener: ResultCallback<SessionDetailResponse>
    ) {
        // All three strings are forwarded unchecked, so an empty session ID or date reaches the
        // repository as is. A new adapter per call keeps each listener separate.
        repository.fetchSessionDetail(token, sessionId, sessionDate, SessionDetailListenerAdapter(listener))
    }
}
