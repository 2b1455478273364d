/*
 * Adapts a ResultCallback to the UploadProfileImageListener that uploadProfileImage takes,
 * relaying success and error unchanged; PostProfileImageUseCase creates one per upload.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse

class ProfileImagePostListenerAdapter(
    private val listener: ResultCallback<in PostResponse>
) : ApiCallbacks.UploadProfileImageListener {

    override fun onSuccess(postResponse: PostResponse) {
        listener.onSuccess(postResponse)
    }

    /**
     * Errors reach the listener with no retry or mapping.
     */
    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
