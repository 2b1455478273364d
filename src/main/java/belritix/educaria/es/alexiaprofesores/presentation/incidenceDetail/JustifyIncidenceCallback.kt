/*
 * Routes the result of the justify request from IncidenceDetailPresenterImpl.justifyIncidence to
 * the presenter's view. A success ignores the response body and shows a confirmation. A failure
 * shows an Error built from the code and description, both null when the response is null.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidenceDetail

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class JustifyIncidenceCallback(private val presenter: IncidenceDetailPresenterImpl) : ResultCallback<PostResponse> {

    override fun onSuccess(response: PostResponse?) {
        presenter.view.showJustifiedSuccess()
    }

    override fun onError(response: ErrorResponse?) {
        val error = Error(response?.errorCode, response?.descripcion)
        presenter.view.showJustifyError(error)
    }
}
