/*
 * Turns one page of students into AllStudents. The page number and page count are copied, and
 * StudentResponseBAToStudentBA maps each entry into a new list that follows the response's order
 * and is empty when coleccion is null.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.AllStudentsResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.AllStudents
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentByAll

object AllStudentsResponseToAllStudents {
    fun turnInto(allStudentsResponse: AllStudentsResponse): AllStudents {
        val allStudents = AllStudents()
        allStudents.currentPage = allStudentsResponse.paginaActual
        allStudents.pagesNumber = allStudentsResponse.numeroPaginas
        val list = arrayListOf<StudentByAll>()
        allStudentsResponse.coleccion?.forEach {
            list.add(StudentResponseBAToStudentBA.turnInto(it))
        }
        allStudents.studentsList = list
        return allStudents
    }
}
