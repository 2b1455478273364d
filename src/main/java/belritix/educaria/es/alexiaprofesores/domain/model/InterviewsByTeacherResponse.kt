package belritix.educaria.es.alexiaprofesores.domain.model

data class InterviewsByTeacherResponse(
    val errorCode: Int?,
    val descripcion: String?,
    val numeroPaginas: Int?,
    val paginaActual: Int?,
    val coleccion: List<InterviewResponse>?
)
