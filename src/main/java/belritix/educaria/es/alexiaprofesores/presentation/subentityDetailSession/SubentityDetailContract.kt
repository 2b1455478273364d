/*
 * Declares no members of its own and only inherits those of ActivityRemovalPresenter.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList.ActivityRemovalPresenter

interface SubentityDetailContract : ActivityRemovalPresenter {

}
