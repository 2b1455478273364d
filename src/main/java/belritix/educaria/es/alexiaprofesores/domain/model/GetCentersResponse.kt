package belritix.educaria.es.alexiaprofesores.domain.model

data class GetCentersResponse(
    val errorCode: Int?,
    val descripcion: String?,
    val coleccion: List<CenterResponse>?
)
