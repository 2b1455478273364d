package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import android.content.Context

/**
 * Interface with the necessary actions for an InterviewList presenter
 */

interface InterviewListPresenter: Presenter<Context, InterviewListView> {
    /**
     * Whether the last page has been loaded
     */
    fun isLastPage(): Boolean

    /**
     * Accepts the interview with the given id.
     */
    fun acceptInterview(interviewId: String)

    /**
     * Loads the next page and appends it to the current list.
     */
    fun loadNextPage(statusFilter: Int)

    /**
     * Loads the first page for the given status filter.
     */
    fun loadFirstPage(statusFilter: Int)
}
