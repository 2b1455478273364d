/*
 * Maps one page of CommunicationsByUserResponse into a CommunicationsList. It copies the current
 * page and the page count, then converts each item with CommunicationResponseToCommunication,
 * keeping the original order.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationsByUserResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Communication
import belritix.educaria.es.alexiaprofesores.presentation.model.CommunicationsList

object CommunicationsListResponseToCommunicationsList {

    fun turnInto(communicationsByUserResponse: CommunicationsByUserResponse): CommunicationsList {
        val communicationsList = CommunicationsList()

        communicationsList.currentPage = communicationsByUserResponse.paginaActual
        communicationsList.pagesNumber = communicationsByUserResponse.numeroPaginas

        val list = ArrayList<Communication>()
        val coleccion = communicationsByUserResponse.coleccion
        // A null coleccion gives an empty list, so communicationsList is never left null.
        if (coleccion != null) {
            for (communicationResponse in coleccion) {
                list.add(CommunicationResponseToCommunication.turnInto(communicationResponse))
            }
        }
        communicationsList.communicationsList = list

        return communicationsList
    }
}
