/*
 * Converts an evaluations response into presentation Evaluation objects, keeps them in the shared
 * EvaluationsListContainer singleton and passes them to the view reached through the given
 * StudentsListPresenter2. A failure is wrapped into an Error carrying the response's code and
 * description and sent to the view's evaluations error handler.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList.presenter

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.EvaluationsListContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.EvaluationResponseToEvaluation

class EvaluationsCallback(private val presenterView: StudentsListPresenter2) : ResultCallback<EvaluationsBySessionResponse> {

    override fun onSuccess(response: EvaluationsBySessionResponse?) {
        val list = arrayListOf<Evaluation>()
        // A null response or a null coleccion leaves the list empty, and the empty list is still
        // stored and shown.
        response?.coleccion?.forEach {
            list.add(
                EvaluationResponseToEvaluation.turnInto(
                    it
                )
            )
        }
        // Stored before the view is called, so the container already holds the list the view
        // receives.
        EvaluationsListContainer.instance.evaluationsList = list
        presenterView.view.showEvaluations(list)
    }

    override fun onError(response: ErrorResponse?) {
        presenterView.view.showEvaluationsError(
            Error(
                response?.errorCode,
                response?.descripcion
            )
        )
    }
}
