/*
 * Turns the result of posting incidences into a call on the presenter's view. Success shows a save
 * confirmation, and any error shows an update error built from the error response.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class IncidenceSaveCallback(private val presenter:IncidencesListPresenter2): ResultCallback<PostResponse>
{

    /**
     * A successful save is reported to the view. The response body is not read.
     */
    override fun onSuccess(result: PostResponse?) {
        presenter.view.showSaveSuccess()
    }

    override fun onError(errorResponse: ErrorResponse?) {
        // Both fields are read with safe calls, so a null error response still reaches the view as
        // an Error with null code and description.
        presenter.view.showUpdateError(Error(code = errorResponse?.errorCode, description = errorResponse?.descripcion))
    }

}
