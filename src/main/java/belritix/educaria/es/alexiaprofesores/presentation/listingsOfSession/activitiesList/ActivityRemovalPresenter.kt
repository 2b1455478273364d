/*
 * Presenter contract extending the detail-session presenter with one request: remove a given
 * activity card from the session identified by id and date.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList

import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionPresenter

interface ActivityRemovalPresenter : SubentityDetailSessionPresenter {
    fun removeActivity(sessionId: String,
                       sessionDate: String,
                       activity: ActivityCard)
}
