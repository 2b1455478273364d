/*
 * Immutable duty record: nullable ids, texts, creation and delivery dates, a visibility code and
 * two evaluation flags.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class DutyResponse(
    val guidTarea: String?,
    val guidSesion: String?,
    val nombre: String?,
    val descripcion: String?,
    val fecha: String?,
    val fechaEntrega: String?,
    val visibilidad: Int?,
    val isEvaluable: Boolean?,
    val haSidoEvaluda: Boolean?
)
