/*
 * Request body for a session's incidences: token, session type, lesson date, students and
 * incidences.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class IncidenceStudentSessionBody(
    val token: String,
    val guidTipoSesion: String,
    val lessonDate: String,
    val studentsList: List<GuidStudent>,
    val incidenceList: List<IncidencesPost>
)
