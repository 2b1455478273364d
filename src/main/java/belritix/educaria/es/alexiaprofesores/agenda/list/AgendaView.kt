/*
 * View side of the agenda screen: it receives the sorted event list on success, or an Error built
 * from the failed response.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Event

import java.util.ArrayList

interface AgendaView : GenericMarker<AgendaPresenter> {

    fun showEvents(eventos: ArrayList<Event>)

    fun showError(responseError: Error)
}
