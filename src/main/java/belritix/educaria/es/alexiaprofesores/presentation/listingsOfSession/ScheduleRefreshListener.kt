package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession

import android.support.v4.widget.SwipeRefreshLayout

/**
 * Class created to manage the schedule refresh
 */
class ScheduleRefreshListener(private val fragment: ActivitiesListFragment) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pull-to-refresh calls the same loadData as the listings listener.
     */
    override fun onRefresh() {
        fragment.loadData()
    }
}
