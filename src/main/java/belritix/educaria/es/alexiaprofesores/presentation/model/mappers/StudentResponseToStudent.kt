/*
 * Maps a student response to a Student, reformatting a numeric evaluation through NumberUtils and
 * passing other values through as given.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.NumberUtils
import belritix.educaria.es.alexiaprofesores.domain.model.StudentResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Student

object StudentResponseToStudent {

    fun turnInto(studentResponse: StudentResponse): Student {
        val student = Student()
        student.imageProfileUrl = studentResponse.foto
        student.studentId = studentResponse.guidAlumno
        student.incidentsNumberThisSession = studentResponse.numIncidenciasSesion
        student.name = studentResponse.nombre
        // Example: "7" passes all three checks and becomes formatNumber(7.0). The text "null", a
        // null value or any non-numeric value is stored unchanged. The null check also lets
        // evaluation be used as non-null in the conversion.
        if (studentResponse.evaluation != null && studentResponse.evaluation != "null"
                && NumberUtils.isNumeric(studentResponse.evaluation)) {
            student.evaluation = NumberUtils.formatNumber(studentResponse.evaluation.toDouble())
        } else {
            student.evaluation = studentResponse.evaluation
        }
        return student
    }
}
