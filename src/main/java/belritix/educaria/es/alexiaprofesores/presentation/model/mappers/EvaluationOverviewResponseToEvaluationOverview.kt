/*
 * Maps an evaluation overview response by copying only its answer and title; every other field
 * keeps whatever EvaluationOverview() sets by default.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationOverviewResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.EvaluationOverview

object EvaluationOverviewResponseToEvaluationOverview {
    fun turnInto(evaluationOverviewResponse: EvaluationOverviewResponse): EvaluationOverview {

        val evaluationOverview: EvaluationOverview = EvaluationOverview()

        evaluationOverview.answer = evaluationOverviewResponse.respuestaValoracion
        evaluationOverview.title = evaluationOverviewResponse.tituloValoracion

        return evaluationOverview
    }

}
