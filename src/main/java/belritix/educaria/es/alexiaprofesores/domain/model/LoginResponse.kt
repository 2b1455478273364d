package belritix.educaria.es.alexiaprofesores.domain.model

data class LoginResponse(
    val errorCode: Int?,
    val descripcion: String?,
    val token: String?,
    val centroNombre: String?,
    val perfil: ProfileEntity?
)
