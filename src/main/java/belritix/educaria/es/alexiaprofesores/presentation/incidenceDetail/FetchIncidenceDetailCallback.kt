/*
 * Receives the result of the incidence-detail request started by
 * IncidenceDetailPresenterImpl.loadIncidenceDetail and hands it to the presenter's view. A success
 * is mapped to the display model first, and a failure is wrapped as an Error built from the
 * response's code and description.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidenceDetail

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailByStudentResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.IncidenceDetailResponseToIncidenceDetail

class FetchIncidenceDetailCallback(private val presenter: IncidenceDetailPresenterImpl) : ResultCallback<IncidenceDetailByStudentResponse> {

    override fun onError(response: ErrorResponse?) {
        // Both fields become null when the response itself is null.
        val error: Error = Error(response?.errorCode, response?.descripcion)
        presenter.view.showDeleteError(error)
    }


    override fun onSuccess(response: IncidenceDetailByStudentResponse?) {
        val incidenceDetail = IncidenceDetailResponseToIncidenceDetail.turnInto(response!!)
        presenter.view.showIncidenceDetail(incidenceDetail)
    }
}
