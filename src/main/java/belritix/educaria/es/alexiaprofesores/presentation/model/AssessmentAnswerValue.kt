/*
 * Mutable answer to one question. Every field is nullable, but answerOptions starts as an empty
 * list.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class AssessmentAnswerValue(
    var guidQuestion: String? = null,
    var isOpen: Boolean? = null,
    var answerValueBoolean: Boolean? = null,
    var answerValueNumeric: Int? = null,
    var answerOptions: ArrayList<Option>? = ArrayList()
)
