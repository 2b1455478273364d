/*
 * Converts an AssessmentValueResponse from the service into the AssessmentAnswerValue used by the
 * presentation layer. Scalar fields are copied directly. Each multi-selection answer becomes an
 * Option built with false, and the picker answer is appended last as an Option built with true.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentValueResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.AssessmentAnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.Option

object AssessmentValueResponseToAssessmentValue {

    fun turnInto(answerValuerResponse: AssessmentValueResponse): AssessmentAnswerValue {
        val answerValue = AssessmentAnswerValue()

        answerValue.guidQuestion = answerValuerResponse.guidQuestion
        answerValue.answerValueBoolean = answerValuerResponse.answerValueBoolean
        answerValue.isOpen = answerValuerResponse.isOpen
        answerValue.answerValueNumeric = answerValuerResponse.answerValueNumeric

        val answerValueMultiSelection = answerValuerResponse.answerValueMultiSelection
        if (answerValueMultiSelection != null) {
            for (answerOption in answerValueMultiSelection) {
                val option = Option(answerOption.guidAnswer, false, answerOption.description)
                answerValue.answerOptions?.add(option)
            }
        }

        // This runs even when answerValuePicker is null, appending an Option whose id and
        // description are null; when answerOptions is null, neither this call nor the loop adds
        // anything.
        answerValue.answerOptions?.add(
                Option(answerValuerResponse.answerValuePicker?.guidAnswer, true, answerValuerResponse.answerValuePicker?.description)
        )

        return answerValue
    }
}
