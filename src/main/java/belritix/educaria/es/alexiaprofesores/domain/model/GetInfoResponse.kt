package belritix.educaria.es.alexiaprofesores.domain.model

data class GetInfoResponse(
    val errorCode: Int?,
    val descripcion: String?,
    val mensaje: String?,
    val url: String?,
    val idInstitucion: Int?
)
