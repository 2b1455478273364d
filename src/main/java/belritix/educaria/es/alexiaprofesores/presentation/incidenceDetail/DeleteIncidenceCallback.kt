/*
 * Passes the outcome of a delete request to the presenter's view. Success shows the delete
 * confirmation, and failure wraps the response's error code and description into an Error for the
 * view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidenceDetail

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class DeleteIncidenceCallback(private val presenter: IncidenceDetailPresenterImpl) : ResultCallback<PostResponse> {

    override fun onSuccess(response: PostResponse?) {
        presenter.view.showDeleteSuccess()
    }

    override fun onError(response: ErrorResponse?) {
        // A null response produces an Error whose two fields are both null.
        val error = Error(response?.errorCode, response?.descripcion)
        presenter.view.showDeleteError(error)
    }

}
