/*
 * Request body for an interview: non-null token with nullable slot, date, student, participant ids
 * and reason.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class SendInterviewPostBody(
    val token: String,
    val guidHorarioSesion: String?,
    val fecha: String?,
    val guidAlumno: String?,
    val participantes: List<String>?,
    val motivo: String?
)
