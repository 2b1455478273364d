package belritix.educaria.es.alexiaprofesores.domain.model

data class AgendaResponse(
    val errorCode: Int?,
    val descripcion: String?,
    val coleccion: List<AgendaEvent>?
)
