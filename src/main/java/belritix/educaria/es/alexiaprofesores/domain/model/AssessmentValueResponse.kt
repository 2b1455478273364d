/*
 * Holds one answer for the question keyed by guidQuestion, with a separate nullable slot per
 * answer value kind.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class AssessmentValueResponse (
        val guidQuestion: String,
        val fechaModificacion: String,
        val isOpen: Boolean,
        val answerValueBoolean:Boolean?,
        val answerValueNumeric:Int?,
        val answerValuePicker:AnswerOption?,
        val answerValueMultiSelection:ArrayList<AnswerOption>?,
)
