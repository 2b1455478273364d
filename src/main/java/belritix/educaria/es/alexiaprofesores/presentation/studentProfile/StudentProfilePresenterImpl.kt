/*
 * Drives the student profile screen. start fetches the profile, and upload and delete post an
 * image body for the student. Each request reports back through a callback that calls the view.
 * attach must run first, because the context, view and repository are lateinit and every request
 * reads the repository.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.ImageUtils
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.PostProfileImageUseCase
import belritix.educaria.es.alexiaprofesores.usecases.StudentProfileFetcher
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.ProfileImagePostBody

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64

class StudentProfilePresenterImpl(private val studendId: String): StudentProfilePresenter {

    companion object {
        private val TAG = "StudentProfilePresenter"
    }

    private lateinit var context: Context
    /**
     * Public so that the result callbacks can reach the view.
     */
    lateinit var view: StudentProfileView
    private lateinit var repository: TeacherApiRequests

    override fun attach(context: Context, view: StudentProfileView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun uploadProfileImage(bitmap: Bitmap?) {
        // A new use case is built over the attached repository on each call.
        val ppiUseCase = PostProfileImageUseCase(repository)
        val postBody = ProfileImagePostBody()
        postBody.token = UserContainer.instance.token
        // The bitmap is required; it is encoded as PNG, then Base64-encoded without line breaks
        // into a single string.
        postBody.fichero = String(Base64.encode(ImageUtils.toPngBytes(bitmap!!), Base64.NO_WRAP))
        postBody.guidAlumno = studendId
        // The callback keeps the bitmap so that a successful upload can show it directly.
        ppiUseCase.postProfileImage(postBody, UploadImageCallback(this, bitmap))
    }

    override fun deleteProfileImage() {
        val ppiUseCase = PostProfileImageUseCase(repository)
        val postBody = ProfileImagePostBody()
        postBody.token = UserContainer.instance.token
        // An empty file removes the current picture
        postBody.fichero = ""
        postBody.guidAlumno = studendId
        // Same use case call as the upload; only the body's file and the callback differ.
        ppiUseCase.postProfileImage(postBody, DeleteImageCallback(this))
    }

    override fun start() {
        loadStudentProfile(studendId)
    }

    /**
     * The id is a parameter, so a caller can load any student; start passes the id given to the
     * constructor.
     */
    fun loadStudentProfile(studendId: String) {
        val studentProfileFetcher = StudentProfileFetcher(repository)
        studentProfileFetcher.fetchStudentProfile(UserContainer.instance.token.toString(),
                studendId,
                AppConstants.apiVersion,
                LoadProfileCallback(this))
    }

}
