/*
 * Drives the teacher profile screen. It loads the profile and uploads or clears the profile photo,
 * each through a use case built on the attached repository, and hands each result to a per-request
 * callback that updates the view. attach must run before any other method, because context, view
 * and repository are lateinit and reading them earlier throws. Every photo request carries the
 * token from UserContainer.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.model.ProfileImagePostBody
import belritix.educaria.es.alexiaprofesores.usecases.PostProfileImageUseCase
import belritix.educaria.es.alexiaprofesores.usecases.TeacherProfileLoader
import belritix.educaria.es.alexiaprofesores.utils.ImageUtils

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64

class TeacherProfilePresenterImpl : TeacherProfilePresenter {

    private lateinit var context: Context

    private lateinit var repository: TeacherApiRequests

    internal lateinit var view: TeacherProfileView


    override fun attach(context: Context, view: TeacherProfileView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun start() {
        loadProfile()
    }

    // Uploads an empty image to remove the profile photo
    override fun deletePhoto() {
        val useCase = PostProfileImageUseCase(repository)
        val body = ProfileImagePostBody()
        body.token = UserContainer.instance.token
        body.fichero = ""
        useCase.postProfileImage(body, ProfileUpdateCallback(this))
    }


    override fun updatePhoto(bitmap: Bitmap) {
        val useCase = PostProfileImageUseCase(repository)
        val body = ProfileImagePostBody()
        body.token = UserContainer.instance.token
        // The bitmap becomes PNG bytes, which are Base64 encoded with no line breaks so the whole
        // image fits in one string field.
        val encodedImage: ByteArray = Base64.encode(ImageUtils.toPngBytes(bitmap!!), Base64.NO_WRAP)
        body.fichero = String(encodedImage)
        // The bitmap is passed along so it can be shown once the upload succeeds.
        useCase.postProfileImage(body, ImageUploadCallback(this, bitmap))
    }


    override fun loadProfile() {
        TeacherProfileLoader(repository).execute(TeacherProfileCallback(this))
    }



    companion object {

        private val TAG: String = "TeacherProfilePresenter"
    }
}
