/*
 * Builds a StudentTutors from a tutors response and a student name supplied by the caller, since
 * the response carries no name. Each tutor becomes a Receiver whose id, name, role and type pass
 * through StringListUtils.orEmpty.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.StringListUtils
import belritix.educaria.es.alexiaprofesores.domain.model.StudentTutorsResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentTutors
import java.util.ArrayList

object StudentTutorsResponseToStudentTutors {

    fun turnInto(studentTutorsResponse: StudentTutorsResponse, studentName: String): StudentTutors {
        val studentTutors = StudentTutors()
        studentTutors.studentId = StringListUtils.instance.orEmpty(studentTutorsResponse.guidAlumno)
        studentTutors.studentName = studentName
        val tutorsList = ArrayList<Receiver>()
        // A null tutores collection yields an empty tutorsList, not a null one.
        studentTutorsResponse.tutores?.forEach { tutorResponse ->
            val tutor = Receiver()
            tutor.id = StringListUtils.instance.orEmpty(tutorResponse.guidTutor)
            tutor.name = StringListUtils.instance.orEmpty(tutorResponse.nombreCompleto)
            tutor.role = StringListUtils.instance.orEmpty(tutorResponse.rol)
            tutor.type = StringListUtils.instance.orEmpty(tutorResponse.tipo)
            tutorsList.add(tutor)
        }
        studentTutors.tutorsList = tutorsList
        return studentTutors
    }
}
