/*
 * Converts a session assessment question into an Assessment. It copies the id, answer type, title,
 * question text and modification date, and it builds a fresh Option list from the answer options.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionQuestionResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment
import belritix.educaria.es.alexiaprofesores.presentation.model.Option

object AssessmentSessionResponseToAssessment {
    fun turnInto(assessmentResponse: AssessmentSessionQuestionResponse): Assessment {
        val assessment = Assessment()
        assessment.id = assessmentResponse.guidQuestion
        assessment.answerType = assessmentResponse.answerType
        assessment.title = assessmentResponse.titleQuestion
        assessment.question = assessmentResponse.questionQuestion
        assessment.dateModified = assessmentResponse.fechaModificacion
        // When answerOptions is null, the assessment's answersOptions is not assigned here at all.
        if (assessmentResponse.answerOptions != null) {
            assessment.answersOptions = ArrayList()
            assessmentResponse.answerOptions.forEachIndexed { i, answerOption ->
                val (id, text) = answerOption
                assessment.answersOptions!!.add(Option().apply {
                    this.text = text
                    this.id = id
                    // Every option starts unmarked, whatever the response held.
                    marked = false
                })
            }
        }
        return assessment
    }
}
