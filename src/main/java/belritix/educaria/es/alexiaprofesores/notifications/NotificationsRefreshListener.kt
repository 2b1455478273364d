/*
 * Calls the fragment's startPresenter when the user pulls the list down to refresh.
 */
package belritix.educaria.es.alexiaprofesores.notifications

import android.support.v4.widget.SwipeRefreshLayout

internal class NotificationsRefreshListener(private val fragment: NotificationsListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.startPresenter()
}
