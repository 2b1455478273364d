/*
 * Converts an EvaluationResponse into a presentation Evaluation: it copies the ids and text, turns
 * the note bounds and decimal count into Int, and collects each answer option's description in
 * order. The mapper lives in a companion object, so callers use
 * EvaluationResponseToEvaluation.turnInto without an instance.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation

class EvaluationResponseToEvaluation {

    companion object {
        fun turnInto(evaluationResponse: EvaluationResponse): Evaluation {

            val evaluation: Evaluation = Evaluation()

            evaluation.id = evaluationResponse.guidEvaluation
            evaluation.title = evaluationResponse.titleEvaluation
            evaluation.question = evaluationResponse.questionEvaluation
            evaluation.minNote = evaluationResponse.minNote.toInt()
            evaluation.maxNote = evaluationResponse.maxNote.toInt()
            evaluation.decimalNumber = evaluationResponse.decimalNumber.toInt()

            // A null options list leaves answersOptions at its default, while an empty list yields
            // an empty ArrayList.
            evaluationResponse.answerOptions?.let {

                evaluation.answersOptions = ArrayList()
                it.forEach {
                    evaluation.answersOptions!!.add(it.description)
                }
            }

            return evaluation
        }
    }


}
