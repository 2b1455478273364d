package belritix.educaria.es.alexiaprofesores.presentation.model

/**
 * The signed-in teacher's profile: picture, name, e-mail, interview hours and areas.
 */
data class TeacherProfile(
        val photo: String?,
        val fullName: String?,
        val email: String?,
        val horarioEntrevistas: List<InterviewSchedule>?,
        val areas: List<String>?
)
