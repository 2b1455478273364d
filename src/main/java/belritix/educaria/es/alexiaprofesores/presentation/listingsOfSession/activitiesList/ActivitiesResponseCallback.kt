/*
 * Turns the activities-by-session response into ActivityCard items and delivers them, or the
 * error, to the presenter's view, which must implement ActivitiesListView or the cast throws.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ActivitiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.ActivityResponseToActivityCard

/**
 * Activities response callback
 */
class ActivitiesResponseCallback(private val presenter: SessionActivitiesPresenter): ResultCallback<ActivitiesBySessionResponse> {

  /**
   * Both Error fields are null when the error response itself is null.
   */
  override fun onError(response: ErrorResponse?) = (presenter.view as ActivitiesListView).showActivitiesError(Error(response?.errorCode, response?.descripcion))

  override fun onSuccess(response: ActivitiesBySessionResponse?) {
    val activitiesList = ArrayList<ActivityCard>()
    // A null response or a null coleccion throws; otherwise each element is mapped in order into
    // the new list.
    response!!.coleccion!!.forEach {
      activitiesList += ActivityResponseToActivityCard.turnInto(it)
    }
    (presenter.view as ActivitiesListView).showActivities(activitiesList)
  }
}
