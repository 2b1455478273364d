package belritix.educaria.es.alexiaprofesores.domain.model

data class InterviewDetailResponse(
    val errorCode: Int?,
    val descripcion: String?,
    val guidEntrevista: String?,
    val fecha: String?,
    val sFecha: String?,
    val guidAlumno: String?,
    val nombreAlumno: String?,
    val curso: String?,
    val grupo: String?,
    val evaluacion: String?,
    val estadoEntrevista: Char?,
    val motivo: String?,
    val observaciones: String?,
    val fotoURL: String?,
    val isentrevistaPropia: Boolean?,
    val isAceptable: Boolean?,
    val isCancelable: Boolean?,
    val participantes: List<InterviewParticipantResponse>?
)
