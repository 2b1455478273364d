package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

/**
 * Callback to receive an interview status response
 */
class InterviewStatusCallback(private val presenter: InterviewListPresenterImpl) : ResultCallback<PostResponse> {

    /**
     * A successful status post only tells the view the interview was accepted. The list is not
     * reloaded here.
     */
    override fun onSuccess(response: PostResponse?) {
        presenter.view.showInterviewAccepted()
    }

    override fun onError(response: ErrorResponse?) {
        // A null response still produces an Error, with a null code and a null description.
        presenter.view.showLoadError(Error(response?.errorCode, response?.descripcion))
    }
}
