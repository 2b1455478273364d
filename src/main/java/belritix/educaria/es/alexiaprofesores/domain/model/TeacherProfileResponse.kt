package belritix.educaria.es.alexiaprofesores.domain.model

data class TeacherProfileResponse(
    val errorCode: Int?,
    val descripcion: String?,
    val photo: String?,
    val fullName: String?,
    val email: String?,
    val horarioEntrevistas: List<InterviewSchedule>?,
    val areas: List<String>?
)
