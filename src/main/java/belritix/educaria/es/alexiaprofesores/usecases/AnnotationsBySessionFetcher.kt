package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.AnnotationsBySessionResponse

/**
 * Use case to fetch annotations by session.
 *
 * @property repository The repository to interact with the network layer.
 */
class AnnotationsBySessionFetcher(private val repository: TeacherApiRequests) {

    /**
     * Fetches annotations by session.
     *
     * @param token The authentication token.
     * @param sessionId The session ID.
     * @param sessionDate The session date.
     * @param listener The callback to handle the response.
     */
    fun fetchAnnotationsBySession(
        token: String,
        sessionId: String,
        sessionDate: String,
        listener: ResultCallback<AnnotationsBySessionResponse>
    ) {
        // Unlike the paged session fetchers, this call takes no version or paging arguments. The
        // session ID and date are forwarded unchecked, and a new adapter wraps each listener.
        repository.fetchAnnotationsBySession(
            token,
            sessionId,
            sessionDate,
            AnnotationsBySessionListenerAdapter(listener)
        )
    }
}
