/*
 * Calls the fragment's startPresenter whenever the user pulls the layout down to refresh.
 */
package belritix.educaria.es.alexiaprofesores.notifications

import android.support.v4.widget.SwipeRefreshLayout

internal class NotificationsSwipeListener(private val fragment: NotificationsListFragment)
    : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.startPresenter()
    }
}
