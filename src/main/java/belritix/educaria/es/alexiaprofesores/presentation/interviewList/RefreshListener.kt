package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import android.support.v4.widget.SwipeRefreshLayout

/**
 * Refresh listener that handles pull to refresh from interface
 */
class RefreshListener(private val fragment: InterviewListFragment) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Reloads the first page of the backend
     */
    override fun onRefresh() {
        // Reloads the first page for the active filter. showInterviews or showActionError stops
        // the spinner.
        fragment.presenter.loadFirstPage(fragment.statusFilter)
    }
}
