/*
 * Immutable incidence definition: ids, texts, an answer type, a map of answer options, a
 * justifiable flag, a row state and a modification date, all nullable.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class IncidenceResponse(
    val guidIncidence: String?,
    val typeIncidence: String?,
    val titleIncidence: String?,
    val questionIncidence: String?,
    val annotation: String?,
    val answerType: String?,
    val answerOptions: Map<String, String>?,
    val isJustificable: Boolean?,
    val rowEstado: Int?,
    val fechaModificacion: String?
)
