/*
 * Declares what the profile screen can ask for: loading the profile and replacing or deleting the
 * photo, with a Context-bound TeacherProfileView.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context
import android.graphics.Bitmap

/**
 * Presents the teacher profile view
 */
public interface TeacherProfilePresenter : Presenter<Context, TeacherProfileView> {

    fun updatePhoto(bitmap: Bitmap)

    fun loadProfile()

    fun deletePhoto()
}
