/*
 * Converts a mark response into Mark. It reformats the grade through NumberUtils when the grade
 * parses as a number, and otherwise keeps the raw text.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.NumberUtils
import belritix.educaria.es.alexiaprofesores.domain.model.MarkResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Mark

object MarkResponseToMark {

    fun turnInto(markResponseList: MarkResponse): Mark {
        val responseToMark = Mark()
        responseToMark.apply {
            try {
                mark = NumberUtils.formatNumber((markResponseList.nota ?: "").toDouble())
            } catch (exception: NumberFormatException) {
                mark = markResponseList.nota
            }
            evaluationQuestion = markResponseList.questionEvaluation
            evaluationTitle = markResponseList.titleEvaluation
            subjectName = markResponseList.nombreAsignatura
        }
        return responseToMark
    }

}
