/*
 * Handles the result of a contact search. isAppend is fixed when the callback is built, and
 * searchContacts always passes false, so a search result gets a footer and replaces
 * searchResponse. The search list is then mapped and shown, and any error is passed to the view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AllDestinatariosResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AllDestinatariosResponseToAllDestinatarios
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType

class SearchCallback(private val presenter: ContactsListPresenterImpl, private val isAppend: Boolean, private val recipientType: RecipientType) : ResultCallback<AllDestinatariosResponse> {
    override fun onSuccess(response: AllDestinatariosResponse?) {
        if (!isAppend) {
            presenter.addFooter(response!!)
            presenter.searchResponse = response
        } else {
            presenter.addFooter(response!!)
            presenter.removeFooterAndAddItems(response)
        }

        // The second argument tells the view the list is fresh when the result was not appended.
        presenter.view.showContacts(AllDestinatariosResponseToAllDestinatarios.turnInto(presenter.searchResponse!!, recipientType), !isAppend)
    }

    override fun onError(response: ErrorResponse?) {
        // A null error response still produces an Error, with a null code and description.
        val error = Error(response?.errorCode, response?.descripcion)
        presenter.view.showError(error)
    }
}
