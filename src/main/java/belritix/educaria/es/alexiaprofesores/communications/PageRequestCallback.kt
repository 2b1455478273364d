package belritix.educaria.es.alexiaprofesores.communications

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationsByUserResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.CommunicationsListResponseToCommunicationsList

/**
 * Request callback used for the pages of communications requested by the
 * [CommunicationsPresenterImpl]
 *
 * @param presenter The presenter that we use for call the methods that we need for complete the
 * view update with more items.
 */
class PageRequestCallback(
        private val presenter: CommunicationsPresenterImpl
) : ResultCallback<CommunicationsByUserResponse> {

    override fun onSuccess(response: CommunicationsByUserResponse?) {

        // Every page gets a footer. A fresh load replaces currentResponse, and later pages are
        // merged into it.
        if (presenter.endlessData == false) {
            presenter.addFooter(response!!)
            presenter.currentResponse = response
        } else {
            presenter.addFooter(response!!)
            // The merge removes the previous footer, so the list keeps a single footer at its end.
            presenter.removeFooterAndAddItems(response)
        }

        // The flag is true when the list was replaced and false when it was extended.
        presenter.view.showCommunications(CommunicationsListResponseToCommunicationsList.
                turnInto(presenter.currentResponse!!), !presenter.endlessData)
    }

    override fun onError(errorResponse: ErrorResponse?) {
        // A failed next page moves the page counter back, so the next scroll asks for it again.
        if (presenter.endlessData) presenter.currentResponse?.let { it.paginaActual = it.paginaActual!! - 1 }
        // A null error response gives an Error with both fields null.
        val error = Error(errorResponse?.errorCode, errorResponse?.descripcion)

        presenter.view.showError(error)
    }
}
