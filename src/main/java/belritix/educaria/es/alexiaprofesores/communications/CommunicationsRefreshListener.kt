package belritix.educaria.es.alexiaprofesores.communications

import android.support.v4.widget.SwipeRefreshLayout

/**
 * Listener used for listen to the swipe refresh layout, and when it
 * is refreshing then refresh the communications of the [CommunicationsListFragment].
 */
class CommunicationsRefreshListener(
    private val fragment: CommunicationsListFragment
) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each swipe-to-refresh gesture reloads the whole list through the fragment.
     */
    override fun onRefresh() {
        fragment.refreshCommunications()
    }
}
