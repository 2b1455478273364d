/*
 * Reports the result of a photo removal request to the presenter's view. Success shows the photo
 * as deleted; failure wraps the error code and description from the response.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class ProfileUpdateCallback(val presenter: TeacherProfilePresenterImpl) : ResultCallback<PostResponse> {
    override fun onSuccess(response: PostResponse?) {
        // Used by deletePhoto, which clears the photo.
        presenter.view.showPhotoDeleted()
    }

    override fun onError(response: ErrorResponse?) {
        val error = Error(response?.errorCode, response?.descripcion)
        // Failures here show as connection errors, not the server errors used by the other profile
        // callbacks.
        presenter.view.showConnectionError(error)
    }
}
