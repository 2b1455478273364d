/*
 * Relays the result of posting evaluations to the presenter's view, reporting success or wrapping
 * the error code and description into a presentation Error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.evaluation

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostEvaluationResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class EvaluationSaveCallback(private val presenter: EvaluationPresenter): ResultCallback<PostEvaluationResponse> {

    override fun onSuccess(response: PostEvaluationResponse?) {
        presenter.view.onEvaluationsSaved()
    }

    override fun onError(response: ErrorResponse?) {
        // A null error response still produces an Error, with both fields null.
        presenter.view.showSaveError(Error(response?.errorCode, response?.descripcion))
    }

}
