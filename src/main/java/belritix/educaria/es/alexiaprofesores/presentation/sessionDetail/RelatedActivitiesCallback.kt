/*
 * Receives a session's related activities and maps each entry with
 * RelatedActivityResponseToRelatedActivity. It passes the resulting list straight to the
 * presenter's view, with no shared container involved. On failure, it sends an Error through
 * showRelatedActivitiesError. SessionDetailPresenterImpl.loadRelatedActivities creates it and
 * sends the request only when a token exists.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.usecases.RelatedActivitiesFetcher
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.RelatedActivitiesByAnnotationResponse
import belritix.educaria.es.alexiaprofesores.domain.model.RelatedActivityResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.RelatedActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.RelatedActivityResponseToRelatedActivity

class RelatedActivitiesCallback internal constructor(private val presenter: SessionDetailPresenterImpl,
                                private val relatedActivitiesFetcher: RelatedActivitiesFetcher, private val sessionId: String, private val sessionDate: String) : ResultCallback<RelatedActivitiesByAnnotationResponse> {

    override fun onSuccess(result: RelatedActivitiesByAnnotationResponse?) {
        // A null result or a null coleccion gives an empty list, so the view is still called, with
        // zero activities. For example, a coleccion of three entries gives three RelatedActivity
        // objects in the same order.
        val activityList = ArrayList<RelatedActivity>()
        if (result != null) {
            val relatedActivityResponseList: List<RelatedActivityResponse>? = result.coleccion
            if (relatedActivityResponseList != null) {
                for (relatedActivityResponse in relatedActivityResponseList) {
                    val activity = RelatedActivityResponseToRelatedActivity.turnInto(relatedActivityResponse)
                    activityList.add(activity)
                }
            }
        }
        presenter.view.showRelatedActivities(activityList)
    }

    override fun onError(errorResponse: ErrorResponse?) {
        // Null-safe access leaves the code and description null when there is no error body, and
        // the view is notified anyway.
        val relatedActivitiesError = Error(errorResponse?.errorCode, errorResponse?.descripcion)
        presenter.view.showRelatedActivitiesError(relatedActivitiesError)
    }
}
