/*
 * Copies a StudentResponseByAll into a StudentByAll field by field, including the isFooter flag.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.StudentResponseByAll
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentByAll

object StudentResponseBAToStudentBA {

    fun turnInto(studentResponseBA: StudentResponseByAll): StudentByAll {
        val studentBA = StudentByAll()
        studentBA.name = studentResponseBA.nombre
        studentBA.studentId = studentResponseBA.guidAlumno
        studentBA.group = studentResponseBA.grupo
        studentBA.imageProfileUrl = studentResponseBA.foto
        // The cast succeeds only when cargos is null or actually an ArrayList; any other List
        // implementation throws ClassCastException.
        studentBA.teacherPosition = studentResponseBA.cargos as ArrayList<String>?
        studentBA.isFooter = studentResponseBA.isFooter

        return studentBA
    }
}
