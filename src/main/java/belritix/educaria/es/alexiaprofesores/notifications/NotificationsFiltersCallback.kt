/*
 * Receives the result of the notifications filters request and passes it on to the presenter's
 * view. On success it sends the interview and incidence filter lists, and on failure it sends an
 * error built from the code and description.
 */
package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationsFiltersListResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.IncidenceFiltersMapper
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.InterviewFiltersMapper

class NotificationsFiltersCallback(private val presenter: NotificationsListPresenterImpl)
    : ResultCallback<NotificationsFiltersListResponse> {

    override fun onSuccess(response: NotificationsFiltersListResponse?) {
        // A null response is not caught here: both mappers receive null, and what they do with it
        // is up to them.
        presenter.view.showFilters(
                InterviewFiltersMapper.turnInto(response?.entrevistas),
                IncidenceFiltersMapper.turnInto(response?.incidencias))
    }

    override fun onError(response: ErrorResponse?) {
        presenter.view.showFiltersError(Error(response?.errorCode, response?.descripcion))
    }
}
