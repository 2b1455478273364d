/*
 * Converts a TeacherProfileResponse into the presentation TeacherProfile by copying photo, name,
 * email and areas as they are and rebuilding interview schedules as InterviewSchedule items.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.TeacherProfileResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewSchedule
import belritix.educaria.es.alexiaprofesores.presentation.model.TeacherProfile

object TeacherProfileResponseToTeacherProfile {

    fun turnInto(teacherProfileResponse: TeacherProfileResponse): TeacherProfile {
        // Starts empty, so when horarioEntrevistas is null the profile gets an empty schedule list
        // instead of null.
        val interviewSchedules = ArrayList<InterviewSchedule>()
        // Each entry maps to one InterviewSchedule with its weekday, start and end time, in the
        // response's order; for example, two entries give two items.
        teacherProfileResponse.horarioEntrevistas?.forEach {
            val interviewSchedule = InterviewSchedule(
                    it.diaSemana,
                    it.horaInicio,
                    it.horaFinal
            )
            interviewSchedules.add(interviewSchedule)
        }

        return TeacherProfile(
                teacherProfileResponse.photo,
                teacherProfileResponse.fullName,
                teacherProfileResponse.email,
                interviewSchedules,
                teacherProfileResponse.areas
        )
    }
}
