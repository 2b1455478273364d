package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionResponse

/**
 * Use case to fetch assessment session.
 *
 * @property repository The repository to interact with the network layer.
 */
class AssessmentSessionFetcher(private val repository: TeacherApiRequests) {

    /**
     * Fetches assessment session.
     *
     * @param token The authentication token.
     * @param sessionId The session ID.
     * @param sessionDate The session date.
     * @param version The app version.
     * @param page The page number.
     * @param pageSize The number of items per page.
     * @param listener The callback to handle the response.
     */
    fun fetchAssessmentSession(
        token: String,
        sessionId: String,
        sessionDate: String,
        version: String?,
        page: Int?,
        pageSize: Int?,
        listener: ResultCallback<AssessmentSessionResponse>
    ) {
        // Goes through the shared instance rather than the injected repository
        TeacherApiRequests.fetchAssessmentDefinition(
            token,
            sessionId,
            sessionDate,
            version,
            page,
            pageSize,
            AssessmentSessionListenerAdapter(listener)
        )
    }
}
