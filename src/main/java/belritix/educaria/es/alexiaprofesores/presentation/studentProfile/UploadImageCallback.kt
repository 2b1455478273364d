/*
 * Reports the outcome of a profile picture upload to the view: on success it shows the bitmap that
 * was uploaded, and otherwise it shows an error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

import android.graphics.Bitmap

class UploadImageCallback(private val presenter: StudentProfilePresenterImpl, private val bitmap: Bitmap): ResultCallback<PostResponse>{
    override fun onSuccess(result: PostResponse?) {
        presenter.view.showUploadedImage(bitmap)
    }

    override fun onError(errorResponse: ErrorResponse?) {
        // A null errorResponse gives an Error whose code and description are both null.
        presenter.view.showUploadError(Error(errorResponse?.errorCode, errorResponse?.descripcion))
    }
}
