/*
 * Contract for the contact-list presenter, which is attached with a Context and a ContactsView:
 * full loads, searches and next-page loads per RecipientType, plus resetPaging to restart paging.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.recipient.RecipientType
import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

interface ContactsPresenter : Presenter<Context, ContactsView> {
    fun loadContacts(recipientType: RecipientType)
    fun searchContacts(recipientType: RecipientType, searchQuery: String)
    fun loadNextPage(recipientType: RecipientType)
    fun resetPaging()
}
