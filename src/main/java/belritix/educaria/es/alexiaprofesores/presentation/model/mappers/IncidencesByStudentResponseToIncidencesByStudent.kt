/*
 * Converts a paginated list of one student's incidences into IncidencesListByStudent. It copies
 * the page counters and the picture URL, and maps each entry through
 * IncidenceByStudentResponseToIncidenceByStudent.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesListByStudentResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceByStudent
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidencesListByStudent

object IncidencesByStudentResponseToIncidencesByStudent {

    fun turnInto(incidencesByStudentResponse: IncidencesListByStudentResponse): IncidencesListByStudent {
        val incidencesListByStudent = IncidencesListByStudent()
        incidencesListByStudent.apply {
            currentPage = incidencesByStudentResponse.paginaActual
            pagesNumber = incidencesByStudentResponse.numeroPaginas
            // A null coleccion leaves incidencesList as an empty list rather than null. Mapped
            // entries keep the response order.
            val incidencesList = mutableListOf<IncidenceByStudent>()
            incidencesByStudentResponse.coleccion?.forEach {
                incidencesList.add(IncidenceByStudentResponseToIncidenceByStudent.turnInto(it))
            }
            this.incidencesList = incidencesList
            urlPicture = incidencesByStudentResponse.foto
        }
        return incidencesListByStudent
    }
}
