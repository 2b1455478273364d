package belritix.educaria.es.alexiaprofesores.domain.model

data class ActivitiesBySessionResponse(
    val errorCode: Int?,
    val descripcion: String?,
    val coleccion: List<ActivityResponse>?
)
