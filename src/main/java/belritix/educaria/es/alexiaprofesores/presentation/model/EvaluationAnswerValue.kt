/*
 * Mutable holder of an evaluation's id, name and value, all nullable.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class EvaluationAnswerValue(
    var guidEvaluation: String? = null,
    var name: String? = null,
    var value: String? = null
)
