/*
 * Maps the result of a communication detail request onto the presenter's view. A success is turned
 * into the presentation model and shown, and an error is wrapped in Error and shown. The view is
 * read from the presenter only when a result arrives, so attach must have run by then.
 */
package belritix.educaria.es.alexiaprofesores.presentation.communicationDetail

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationDetailResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.CommunicationDetailResponseToCommunicaionDetail

class CommunicationDetailCallback(private val presenter: CommunicationDetailPresenterImpl) : ResultCallback<CommunicationDetailResponse> {
    override fun onSuccess(response: CommunicationDetailResponse?) {
        // A null success response throws at the non-null assertion.
        this.presenter.view.showCommunicationDetail(CommunicationDetailResponseToCommunicaionDetail.turnInto(response!!))
    }

    override fun onError(response: ErrorResponse?) {
        // A null error response still produces an Error, with both fields null.
        val error = Error(response?.errorCode, response?.descripcion)
        this.presenter.view.showError(error)
    }
}
