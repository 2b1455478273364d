package belritix.educaria.es.alexiaprofesores.domain.model

data class DutiesBySessionResponse(
    val errorCode: Int?,
    val descripcion: String?,
    val coleccion: List<DutyResponse>?
)
