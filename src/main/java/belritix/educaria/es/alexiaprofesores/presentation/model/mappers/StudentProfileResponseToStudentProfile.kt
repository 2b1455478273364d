/*
 * Builds a StudentProfile from its response. Identity fields are copied directly, custom fields
 * become ProfileField name/value pairs, tutors become their full names, and services become
 * Service objects carrying only a title.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.StudentProfileResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.ProfileField
import belritix.educaria.es.alexiaprofesores.presentation.model.Service
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentProfile
import java.util.ArrayList

object StudentProfileResponseToStudentProfile {

    fun turnInto(studentProfileResponse: StudentProfileResponse): StudentProfile {
        val studentProfile = StudentProfile()
        studentProfile.course = studentProfileResponse.course
        studentProfile.email = studentProfileResponse.email
        studentProfile.fullName = studentProfileResponse.fullName
        studentProfile.group = studentProfileResponse.grupo
        studentProfile.urlPicture = studentProfileResponse.photo

        val profileFields = ArrayList<ProfileField>()
        // A null campos gives an empty list rather than null, so later code can iterate it.
        studentProfileResponse.campos?.forEach { field ->
            profileFields.add(ProfileField(field.nombre, field.valor))
        }
        studentProfile.profileFieldsList = profileFields

        val tutors: ArrayList<String> = ArrayList()
        // tutors and services are iterated without null checks, so the response must supply both.
        // A tutor with a null fullName contributes an empty string.
        for (tutor in studentProfileResponse.tutors) tutors.add(tutor.fullName.orEmpty())

        val services: ArrayList<Service> = ArrayList()
        studentProfileResponse.services.forEach { serviceResponse ->
            val service = Service()
            service.title = serviceResponse.serviceName
            services.add(service)
        }

        studentProfile.servicesList = services
        studentProfile.positionRegardingStudent = studentProfileResponse.tipoCargo
        studentProfile.tutorsList = tutors

        return studentProfile
    }
}
