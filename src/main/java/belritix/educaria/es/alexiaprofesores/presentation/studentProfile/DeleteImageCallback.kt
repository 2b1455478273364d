/*
 * Turns the result of the empty-image post made by deleteProfileImage into view calls: success
 * tells the view the picture is gone, and failure shows an error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class DeleteImageCallback(private val presenter: StudentProfilePresenterImpl): ResultCallback<PostResponse>{
    override fun onSuccess(result: PostResponse?) {
        presenter.view.showImageDeleted()
    }

    override fun onError(errorResponse: ErrorResponse?) {
        // A null errorResponse still reaches the view, as an Error with a null code and a null
        // description.
        presenter.view.showDeleteError(Error(errorResponse?.errorCode, errorResponse?.descripcion))
    }


}
