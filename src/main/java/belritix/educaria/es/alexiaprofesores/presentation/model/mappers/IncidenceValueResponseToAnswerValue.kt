/*
 * Copies a server incidence answer into the presentation AnswerValue. Scalar fields are assigned
 * one to one. The multi-selection answers and then the picker answer are appended as Option
 * entries to optionsPositions.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceValueResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.AnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.Option

object IncidenceValueResponseToAnswerValue {

    fun turnInto(incidenceValueResponse: IncidenceValueResponse): AnswerValue {
        val toAnswerValue = AnswerValue().apply {
            incidenceID = incidenceValueResponse.guidIncidence
            annotations = incidenceValueResponse.annotation
            answerBooleanValue = incidenceValueResponse.answerValueBoolean
            answerNumericValue = incidenceValueResponse.answerValueNumeric
            justified = incidenceValueResponse.isJustified
            // Multi-selection answers are added first, each unmarked, in the order the response
            // lists them. A null list adds nothing.
            incidenceValueResponse.answerValueMultiSelection?.forEach { answerOption ->
                Option(answerOption.guidAnswer, marked = false, answerOption.description)
                    .apply { optionsPositions.add(this) }
            }
            // The picker answer is appended last and marked, so it always follows the
            // multi-selection entries. When answerValuePicker is null this entry is still added,
            // with a null id and a null description.
            Option(
                incidenceValueResponse.answerValuePicker?.guidAnswer,
                marked = true,
                incidenceValueResponse.answerValuePicker?.description
            ).apply { optionsPositions.add(this) }
        }
        return toAnswerValue
    }
}
