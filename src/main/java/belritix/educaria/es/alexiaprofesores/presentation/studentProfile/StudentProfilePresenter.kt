/*
 * Profile-screen presenter contract: the base Presenter bound to a Context and a
 * StudentProfileView, plus uploading and deleting the student's picture.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context
import android.graphics.Bitmap

interface StudentProfilePresenter: Presenter<Context, StudentProfileView> {
    fun uploadProfileImage(bitmap: Bitmap?)
    fun deleteProfileImage()
}
