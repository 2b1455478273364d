/*
 * View side of the contacts screen, paired with a ContactsPresenter: it receives loaded contacts
 * with an isAppend flag, and it receives errors.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.AllContacts
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

interface ContactsView : GenericMarker<ContactsPresenter> {
    fun showContacts(
            allContacts: AllContacts,
            isAppend: Boolean
    )

    fun showError(error: Error)
}
