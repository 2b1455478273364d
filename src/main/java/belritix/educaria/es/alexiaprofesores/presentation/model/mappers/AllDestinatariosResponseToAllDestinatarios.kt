/*
 * Turns one page of recipients into AllContacts by copying the page number and page count and
 * mapping each entry through DestinatarioResponseToContactDestinatation.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.AllDestinatariosResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.AllContacts
import belritix.educaria.es.alexiaprofesores.presentation.model.ContactDestination
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType

object AllDestinatariosResponseToAllDestinatarios {
    fun turnInto(allStudentsResponse: AllDestinatariosResponse, tipoDestinatario: RecipientType): AllContacts {
        val allDestinatarios = AllContacts()
        allDestinatarios.currentPage = allStudentsResponse.paginaActual
        allDestinatarios.pagesNumber = allStudentsResponse.numeroPaginas
        val list = arrayListOf<ContactDestination>()
        // Every contact on the page gets the same tipoDestinatario from the caller, and a null
        // coleccion gives an empty contactsList.
        allStudentsResponse.coleccion?.forEach {
            list.add(DestinatarioResponseToContactDestinatation.turnInto(it, tipoDestinatario))
        }
        allDestinatarios.contactsList = list
        return allDestinatarios
    }
}
