/*
 * Turns the reply to a posted session subentity into a view message, choosing the create, update
 * or delete message by the row state the caller supplied.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.recipient.RowState

class PostResultCallback(val presenter: SubentityDetailSessionBasePresenter, val rowState: RowState) : ResultCallback<PostResponse> {
    /**
     * The response body is ignored; only the row state picks the message.
     */
    override fun onSuccess(response: PostResponse?) {
        when (rowState) {
            RowState.ROW_ESTADO_MODIFIED -> presenter.view.showUpdateSuccess()
            RowState.ROW_ESTADO_CREATED -> presenter.view.showCreateSuccess()
            RowState.ROW_ESTADO_DELETED -> presenter.view.showDeleteSuccess()
            // NONE shows nothing, on success or failure.
            RowState.ROW_ESTADO_NONE -> {}
        }
    }

    override fun onError(response: ErrorResponse?) {
        // With a null response, both code and description are null.
        val error = Error(response?.errorCode, response?.descripcion)
        when (rowState) {
            // A failed update uses the generic showError; create and delete have their own error
            // methods.
            RowState.ROW_ESTADO_MODIFIED -> presenter.view.showError(error)
            RowState.ROW_ESTADO_CREATED -> presenter.view.showSaveError(error)
            RowState.ROW_ESTADO_DELETED -> presenter.view.showDeleteError(error)
            RowState.ROW_ESTADO_NONE -> {}
        }
    }

}
