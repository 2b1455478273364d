/*
 * Takes the result of one interview page request and merges it into the presenter's list. A
 * non-appending callback replaces the list and recomputes the last-page flag, while an appending
 * one goes through addInterviews. In both cases the view then gets the presenter's full list.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewsByTeacherResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.InterviewsListMapper

/**
 * Callback to receive an [InterviewsByTeacherResponse]
 */
class InterviewsListCallback(private val presenter: InterviewListPresenterImpl,
                             private val append: Boolean) :
    ResultCallback<InterviewsByTeacherResponse> {

    override fun onSuccess(response: InterviewsByTeacherResponse?) {
        val list = InterviewsListMapper.turnInto(response!!)
        if (!append) {
            presenter.interviews = list.interviewsList
            presenter.updateLastPage(list.pagesNumber)
        } else {
            presenter.addInterviews(list)
        }
        // The second argument is true only for a first-page load, so the view can tell a
        // replacement from an append.
        presenter.view.showInterviews(presenter.interviews, !append)
    }

    override fun onError(response: ErrorResponse?) {
        presenter.view.showActionError(Error(response?.errorCode, response?.descripcion))
    }
}
