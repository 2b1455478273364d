package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import android.support.v4.widget.SwipeRefreshLayout

/**
 * Refresh listener that handles pull to refresh from an error view
 */
class ErrorRefreshListener(private val fragment: InterviewListFragment) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Reloads the first page of the backend
     */
    override fun onRefresh() {
        // Same reload as RefreshListener. showInterviews switches back from the error container
        // when the result is not empty.
        fragment.presenter.loadFirstPage(fragment.statusFilter)
    }
}
