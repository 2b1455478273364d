/*
 * Uploads a profile image body through TeacherApiRequests.uploadProfileImage and reports the
 * PostResponse or error to a ResultCallback via ProfileImagePostListenerAdapter.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.ProfileImagePostBody

class PostProfileImageUseCase(private val repository: TeacherApiRequests) {

    /**
     * The body is forwarded as given, and a new adapter is built for each call.
     */
    fun postProfileImage(profileImagePostBody: ProfileImagePostBody, listener: ResultCallback<in PostResponse>) {

        // Goes through the shared instance, not the injected repository
        TeacherApiRequests.instance.uploadProfileImage(profileImagePostBody, ProfileImagePostListenerAdapter(listener))

    }

}
