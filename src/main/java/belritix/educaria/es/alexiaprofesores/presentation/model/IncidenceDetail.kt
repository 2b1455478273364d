/*
 * Mutable holder for one incidence in detail: its question, annotation and justification flags,
 * the answer in one of four typed fields (boolean, multi-selection, numeric, picker), and the
 * session and subject ids. Every field defaults to null.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

data class IncidenceDetail(
        var annotation: String? = null,
        var answerValueBoolean: Boolean? = null,
        var answerValueMultiseleccion: ArrayList<String>? = null,
        var answerValueNumeric: Int? = null,
        var answerValuePicker: String? = null,
        var date: String? = null,
        var isJustificable: Boolean? = null,
        var isJustified: Boolean? = null,
        var question: String? = null,
        var title: String? = null,
        var type: String? = null,
        var incidenceId: String? = null,
        var sessionId: String? = null,
        var subjectId: String? = null,
        var subjectName: String? = null
)
