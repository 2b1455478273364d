package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

/**
 * Response callback for confirming the students list
 */
class PostResponseCallback(private val presenter: StudentsListPresenterImpl) : ResultCallback<PostResponse> {

    /**
     * The response body is ignored, so any success counts as the roll call passed.
     */
    override fun onSuccess(response: PostResponse?) {
        presenter.view.onRollCallPassed()
    }

    /**
     * Failures are reported through showRollCallError, which is separate from the load errors.
     */
    override fun onError(response: ErrorResponse?) {
        val error= Error(response?.errorCode,response?.descripcion )
        presenter.view.showRollCallError(error)
    }

}
