/*
 * Bridges RelatedActivitiesListener to a ResultCallback, unchanged. RelatedActivitiesFetcher
 * creates one per fetchRelatedActivities call, so each request reports to its own listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.RelatedActivitiesByAnnotationResponse

class RelatedActivitiesListenerAdapter(
    private val listener: ResultCallback<RelatedActivitiesByAnnotationResponse>
) : ApiCallbacks.RelatedActivitiesListener {

    override fun onSuccess(response: RelatedActivitiesByAnnotationResponse) {
        listener.onSuccess(response)
    }

    /**
     * The same ErrorResponse reaches the caller, with no mapping or retry in between.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
