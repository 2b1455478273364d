/*
 * Turns the related-activities request result into view calls. Each returned entry is mapped to a
 * RelatedActivity and the list is shown, or the error is wrapped and shown as a related-activities
 * error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.RelatedActivitiesByAnnotationResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.RelatedActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.RelatedActivityResponseToRelatedActivity

class RelatedActivitiesCallback(private val presenter: SessionListingsPresenter) :
    ResultCallback<RelatedActivitiesByAnnotationResponse> {
    /**
     * The safe calls mean a null response or collection still reaches the view, as an empty list.
     */
    override fun onSuccess(response: RelatedActivitiesByAnnotationResponse?) {
        val activities = arrayListOf<RelatedActivity>()
        response?.coleccion?.forEach {
            activities.add(RelatedActivityResponseToRelatedActivity.turnInto(it))
        }
        (presenter.view as AnnotationsListView).showRelatedActivities(activities)
    }

    /**
     * A null ErrorResponse still produces an Error, with both fields null.
     */
    override fun onError(response: ErrorResponse?) {
        val error = Error(response?.errorCode, response?.descripcion)
        (presenter.view as AnnotationsListView).showRelatedActivitiesError(error)
    }
}
