/*
 * Copies an evaluation value response into a new EvaluationAnswerValue: the evaluation guid, its
 * name and the nota value are carried across unchanged.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationValueResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.EvaluationAnswerValue

object EvaluationValueResponseToEvaluationAnswerValue {
    fun turnInto(evaluationValueResponse: EvaluationValueResponse): EvaluationAnswerValue {
        val answerValue = EvaluationAnswerValue()
        answerValue.guidEvaluation = evaluationValueResponse.guidEvaluation
        answerValue.name = evaluationValueResponse.nombreEvaluation
        answerValue.value = evaluationValueResponse.nota
        return answerValue
    }
}
