/*
 * Converts the outcome of loading one student's evaluations into calls on the view held by the
 * given IncidencesPresenter. On success, each item in the response collection is mapped to an
 * EvaluationAnswerValue and the list goes to applyAnswerValues. On failure, the error code and
 * description become an Error passed to showLoadError.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsByStudentAndEdProgrammingResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.EvaluationAnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.EvaluationValueResponseToEvaluationAnswerValue

import java.util.ArrayList

class EvaluationsLoadCallback(private val view: IncidencesPresenter): ResultCallback<EvaluationsByStudentAndEdProgrammingResponse> {

    override fun onSuccess(response: EvaluationsByStudentAndEdProgrammingResponse?) {
        val answerList = ArrayList<EvaluationAnswerValue>()

        // A null response or collection yields an empty list, which is still delivered, so the
        // view hides its loading indicator and changes no values.
        response?.coleccion?.forEach { answerList.add(EvaluationValueResponseToEvaluationAnswerValue.turnInto(it)) }
        view.view.applyAnswerValues(answerList)
    }

    override fun onError(response: ErrorResponse?) {
        view.view.showLoadError(Error(response?.errorCode, response?.descripcion))
    }

}
