package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.ViewIds
import android.support.v7.widget.RecyclerView

/**
 * Paging trigger for the notifications list; isLastPage() stops further page loads, and
 * presenter must be non-null or the !! throws.
 */
class NotificationsScrollListener(private val fragment: NotificationsListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) {
            // Scrolling down: request the next page once the end of the list comes into view
            val visibleItemCount = fragment.layoutManager?.childCount
            val totalItemCount = fragment.layoutManager?.itemCount
            val firstVisibleItem = fragment.layoutManager?.findFirstVisibleItemPosition()
            val isLastPage = fragment.notificationsListPresenter?.isLastPage()!!
            // The loading flag stops repeated scroll events from issuing a second request while
            // one is pending.
            if (!isLastPage && !fragment.loading) {
                // Example: 10 visible rows starting at position 15 reach item 25, so a list of 25
                // triggers the load.
                if (visibleItemCount!! + firstVisibleItem!! >= totalItemCount!!) {
                    fragment.loading = true
                    fragment.notificationsListPresenter?.loadNextPage()
                }
            }
        } else {
            // No downward scroll: load more if the last item is already shown
            val lastVisibleItem = fragment.layoutManager?.findLastVisibleItemPosition()
            val listView = fragment.view!!.findViewById<RecyclerView>(ViewIds.notificationListRecyclerView)
            if (lastVisibleItem == listView.adapter?.itemCount?.minus(1)) {
                val isLastPage = fragment.notificationsListPresenter?.isLastPage()!!
                if (!isLastPage && !fragment.loading) {
                    fragment.notificationsListPresenter?.loadNextPage()
                    fragment.loading = true
                }
            }
        }
    }
}
