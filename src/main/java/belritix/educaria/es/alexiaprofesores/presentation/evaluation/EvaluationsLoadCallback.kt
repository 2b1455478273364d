/*
 * Converts a loaded evaluations response into presentation answer values and hands them to the
 * presenter's view, or turns a failure into an Error for the load error display.
 */
package belritix.educaria.es.alexiaprofesores.presentation.evaluation

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsByStudentAndEdProgrammingResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.EvaluationAnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.EvaluationValueResponseToEvaluationAnswerValue

class EvaluationsLoadCallback(private val presenter: EvaluationPresenter): ResultCallback<EvaluationsByStudentAndEdProgrammingResponse> {

    override fun onSuccess(response: EvaluationsByStudentAndEdProgrammingResponse?) {
        // Items keep the response's order; a null response or null collection yields an empty
        // list, which is still shown rather than reported as an error.
        val evaluationsList = ArrayList<EvaluationAnswerValue>()

        response?.coleccion?.forEach { evaluationResponse ->
            evaluationsList.add(EvaluationValueResponseToEvaluationAnswerValue.turnInto(evaluationResponse))
        }

        presenter.view.showEvaluations(evaluationsList)
    }

    override fun onError(response: ErrorResponse?) {
        presenter.view.showLoadError(Error(response?.errorCode, response?.descripcion))
    }

}
