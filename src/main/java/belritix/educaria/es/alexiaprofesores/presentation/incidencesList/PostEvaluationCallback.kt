/*
 * Routes the result of posting evaluations to the view held by the given IncidencesPresenter.
 * Success calls showSaveSuccess without reading the response, and failure wraps the error code and
 * description for showSaveError.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostEvaluationResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class PostEvaluationCallback(private val view: IncidencesPresenter): ResultCallback<PostEvaluationResponse> {


    override fun onSuccess(response: PostEvaluationResponse?) {
        view.view.showSaveSuccess()
    }

    override fun onError(response: ErrorResponse?) {
        view.view.showSaveError(Error(response?.errorCode, response?.descripcion))
    }

}
