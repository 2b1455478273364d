/*
 * Turns the agenda API result into presentation events for the view. On success, each item is
 * mapped by its event type, its state is updated through DateHelper, the list is sorted by start
 * hour and then shown. Items of any other type are dropped. A null response or collection still
 * shows an empty list. On failure, the code and description are copied into an Error, either of
 * which may be null.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AgendaResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Event
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AgendaEventToInterview
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AgendaEventToSession
import belritix.educaria.es.alexiaprofesores.utils.DateHelper

import java.util.ArrayList

class AgendaResponseCallback(private val presenter: AgendaPresenterImpl) :
    ResultCallback<AgendaResponse> {

    override fun onError(response: ErrorResponse?) {
        val error =
            Error(
                code = response?.errorCode,
                description = response?.descripcion
            )
        // presenter.view is lateinit, so the presenter must have been attached before the response
        // arrives.
        presenter.view.showError(error)
    }

    override fun onSuccess(response: AgendaResponse?) {
        val presentationEvents = ArrayList<Event>()
        response?.coleccion?.forEach {

            // event type 18 is mapped to a session, 1 and 2 to an interview
            when (it.tipoEvento) {
                18 -> {
                    val session = AgendaEventToSession.turnInto(it)
                    DateHelper.updateSessionState(session)
                    presentationEvents.add(session)
                }
                1, 2 -> {
                    val interview = AgendaEventToInterview.turnInto(it)
                    DateHelper.updateSessionState(interview)
                    presentationEvents.add(interview)
                }
            }
        }
        // EventStartHourComparator throws if any event has a null start hour.
        presentationEvents.sortWith(EventStartHourComparator)

        presenter.view.showEvents(presentationEvents)
    }
}
