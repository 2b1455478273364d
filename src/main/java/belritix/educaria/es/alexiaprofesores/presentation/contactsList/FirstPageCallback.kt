/*
 * Handles the result of a contacts page request started by the presenter's loadContacts. On the
 * first load, the response gets a footer and becomes the presenter's currentResponse. On later
 * pages, it gets a footer and is merged into the existing list, replacing the old footer. Either
 * way, the whole accumulated list is mapped and shown.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AllDestinatariosResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AllDestinatariosResponseToAllDestinatarios
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType

class FirstPageCallback(private val presenter: ContactsListPresenterImpl, private val recipientType: RecipientType) : ResultCallback<AllDestinatariosResponse> {

    /**
     * The response is asserted non-null, so a null success result throws.
     */
    override fun onSuccess(response: AllDestinatariosResponse?) {
        if (!presenter.endlessData) {
            presenter.addFooter(response!!)
            presenter.currentResponse = response
        } else {
            presenter.addFooter(response!!)
            presenter.removeFooterAndAddItems(response)
        }

        // The second argument is true only when the list was replaced rather than appended to.
        presenter.view.showContacts(AllDestinatariosResponseToAllDestinatarios.turnInto(presenter.currentResponse!!, recipientType), !presenter.endlessData)
    }

    override fun onError(response: ErrorResponse?) {
        // A failed next page moves the page counter back, so the next scroll asks for it again.
        if (presenter.endlessData) presenter.currentResponse?.let { it.paginaActual = it.paginaActual!! - 1 }
        // A null error response still produces an Error, with a null code and description.
        val error = Error(response?.errorCode, response?.descripcion)
        presenter.view.showError(error)
    }
}
