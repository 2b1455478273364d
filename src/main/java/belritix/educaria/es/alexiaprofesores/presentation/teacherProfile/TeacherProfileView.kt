/*
 * Lists the callbacks a presenter uses to send results back to the profile screen: profile data, a
 * new photo or its removal, and connection errors kept apart from server errors.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.TeacherProfile

import android.graphics.Bitmap

interface TeacherProfileView : GenericMarker<TeacherProfilePresenter>{

    fun showConnectionError(message: Error)

    fun showServerError(message: Error)

    fun showProfile(profile: TeacherProfile)
    fun showPhoto(img: Bitmap)
    fun showPhotoDeleted()

}
