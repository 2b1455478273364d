/*
 * Builds a ContactDestination from a DestinatarioResponse, copying name, id, group, photo URL,
 * positions, course and footer flag, and tagging it with the RecipientType chosen by the caller.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.recipient.RecipientType
import belritix.educaria.es.alexiaprofesores.domain.model.DestinatarioResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.ContactDestination

object DestinatarioResponseToContactDestinatation {
    fun turnInto(destinatarioResponse: DestinatarioResponse, tipoDestinatario: RecipientType): ContactDestination {
        val destination = ContactDestination()

        destination.name = destinatarioResponse.nombre
        destination.idContacto = destinatarioResponse.guid
        destination.group = destinatarioResponse.grupo
        destination.imageProfileUrl = destinatarioResponse.foto
        // The cast requires cargos to be null or an ArrayList at runtime; any other List
        // implementation throws ClassCastException.
        destination.teacherPosition = destinatarioResponse.cargos as ArrayList<String>?
        destination.course = destinatarioResponse.curso
        destination.tipoDestinatario = tipoDestinatario
        destination.isFooter = destinatarioResponse.isFooter

        return destination
    }
}
