/*
 * Passes the result of posting assessments to the presenter's view; on success the response body
 * is ignored, and on error its code and description are wrapped in an Error, both null when the
 * response is null.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostAssessmentResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

class PostAssessmentCallback(private val presenter: AssessmentListPresenterImpl) : ResultCallback<PostAssessmentResponse> {

    override fun onSuccess(response: PostAssessmentResponse?) {
        presenter.view.showSaveSuccess()
    }

    /**
     * Save failures go through showSaveError, which toasts every code.
     */
    override fun onError(response: ErrorResponse?) {
        presenter.view.showSaveError(Error(response?.errorCode, response?.descripcion))
    }

}
