package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.RelatedActivitiesByAnnotationResponse

/**
 * Use case to fetch related activities by annotation.
 *
 * @property repository The repository to interact with the network layer.
 */
class RelatedActivitiesFetcher(private val repository: TeacherApiRequests) {

    /**
     * Fetches related activities by annotation.
     *
     * @param token The authentication token.
     * @param sessionId The session ID.
     * @param sessionDate The session date.
     * @param guidMateria The subject GUID.
     * @param pageSize The number of items per page.
     * @param page The page number.
     * @param listener The callback to handle the response.
     */
    fun fetchRelatedActivities(
        token: String,
        sessionId: String,
        sessionDate: String,
        guidMateria: String?,
        pageSize: Int?,
        page: Int?,
        listener: ResultCallback<RelatedActivitiesByAnnotationResponse>
    ) {
        // Nullable guidMateria, pageSize and page are forwarded as null rather than replaced with
        // defaults, so any default is decided below this call. Token, session ID and date are not
        // checked, and an empty string is forwarded as is.
        repository.updateSessionEntry(
            token,
            sessionId,
            sessionDate,
            guidMateria,
            pageSize,
            page,
            RelatedActivitiesListenerAdapter(listener)
        )
    }
}
