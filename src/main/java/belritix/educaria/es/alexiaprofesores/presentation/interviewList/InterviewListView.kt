package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Interview

/**
 * The presenter reports load failures, the interview list, an accepted interview and failed
 * actions through separate calls.
 */
interface InterviewListView: GenericMarker<InterviewListPresenter> {
    /**
     * Load error show
     */
    fun showLoadError(error: Error)

    /**
     * Interviews show
     */
    fun showInterviews(list: ArrayList<Interview>, refreshAdapter: Boolean)

    /**
     * Accepted interview show
     */
    fun showInterviewAccepted()

    /**
     * Action errors show
     */
    fun showActionError(error: Error)
}
