/*
 * Reports the result of a profile photo upload to the presenter's view. On success it shows the
 * bitmap that was sent; on failure it wraps the server's error code and description and shows a
 * server error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

import android.graphics.Bitmap

class ImageUploadCallback(val presenter: TeacherProfilePresenterImpl, val bitmap: Bitmap) : ResultCallback<PostResponse> {
    override fun onSuccess(response: PostResponse?) {
        presenter.view.showPhoto(bitmap)
    }

    override fun onError(response: ErrorResponse?) {
        // Both fields are null when the error response itself is null.
        val error = Error(response?.errorCode, response?.descripcion)
        presenter.view.showServerError(error)
    }
}
