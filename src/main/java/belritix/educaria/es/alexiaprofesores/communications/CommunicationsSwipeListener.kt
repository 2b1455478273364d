package belritix.educaria.es.alexiaprofesores.communications

import android.support.v4.widget.SwipeRefreshLayout

/**
 * Listener used for detect an swipe in the communications list, when the swipe
 * happen, the listener refreshes the list.
 */
class CommunicationsSwipeListener(
    val fragment: CommunicationsListFragment) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * A swipe reloads the fragment's whole list, like CommunicationsRefreshListener.
     */
    override fun onRefresh() {
        fragment.refreshCommunications()
    }
}
