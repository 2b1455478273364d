/*
 * Builds the post body naming a student and its recipients. Each tutor becomes one
 * ReceiverTypePostBody holding the tutor's id and role.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.ReceiverTypePostBody
import belritix.educaria.es.alexiaprofesores.domain.model.StudentPostBody
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentTutors
import java.util.ArrayList

object StudentTutorsToStudentPostBody {

    fun turnInto(studentAndTutors: StudentTutors): StudentPostBody {
        val studentPostBody = StudentPostBody()
        studentPostBody.guidAlumno = studentAndTutors.studentId
        val tipoDestinatarios = ArrayList<ReceiverTypePostBody>()
        for (tutor in studentAndTutors.tutorsList) {
            // A tutor whose id is an empty string is sent with a null id but keeps its role. For
            // example, a tutor with id "" and role R becomes ReceiverTypePostBody(null, R).
            if (tutor.id != "") {
                tipoDestinatarios.add(ReceiverTypePostBody(tutor.id, tutor.role))
            } else {
                tipoDestinatarios.add(ReceiverTypePostBody(null, tutor.role))
            }
        }
        studentPostBody.tipoDestinatarios = tipoDestinatarios
        return studentPostBody
    }
}
