package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession

import android.support.v4.widget.SwipeRefreshLayout

/**
 * Class that will handle the listing of the schedule refresh
 */
class ListingsRefreshListener(private val fragment: ActivitiesListFragment) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pull-to-refresh reloads the fragment's data from scratch.
     */
    override fun onRefresh() {
        fragment.loadData()
    }
}
