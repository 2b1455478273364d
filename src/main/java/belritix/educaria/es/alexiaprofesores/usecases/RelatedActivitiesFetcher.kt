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
     * @param version The app version.
     * @param page The page number.
     * @param pageSize The number of items per page.
     * @param listener The callback to handle the response.
     */
    fun fetchRelatedActivities(
        token: String,
        sessionId: String,
        sessionDate: String,
        version: String?,
        page: Int?,
        pageSize: Int?,
        listener: ResultCallback<RelatedActivitiesByAnnotationResponse>
    ) {
        // Nullable version, page and pageSize are forwarded as null rather than replaced with
        // defaults, so any default is decided below this call. Token, session ID and date are not
        // checked, and an empty string is forwarded as is.
        repository.fetchRelatedActivities(
            token,
            sessionId,
            sessionDate,
            version,
            page,
            pageSize,
            RelatedActivitiesListenerAdapter(listener)
        )
    }
}
