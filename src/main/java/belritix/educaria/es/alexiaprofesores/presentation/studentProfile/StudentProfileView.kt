/*
 * Screen operations that the profile callbacks invoke: each success or failure of load, upload and
 * delete maps to one show method here.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentProfile

import android.graphics.Bitmap

interface StudentProfileView: GenericMarker<StudentProfilePresenter> {
    fun showUploadError(r: Error)
    fun showDeleteError(error: Error)
    fun showProfile(studentProfile: StudentProfile)
    /**
     * Receives the same bitmap that was sent for upload.
     */
    fun showUploadedImage(bitmap: Bitmap)
    fun showImageDeleted()
    fun showLoadError(error: Error)
}
