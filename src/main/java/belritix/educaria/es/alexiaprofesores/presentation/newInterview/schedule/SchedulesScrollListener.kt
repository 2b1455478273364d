/*
 * Requests the next page of slots as the list is scrolled. It reads the fragment's
 * linearLayoutManager, presenter and loadingMore flag, and sets loadingMore on each request, so
 * further triggers are ignored until showSchedules clears the flag. Scrolling down triggers a
 * request once the visible window reaches the end of the list. Any other scroll triggers one when
 * the last item is fully visible.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule

import belritix.educaria.es.alexiaprofesores.ViewIds

import android.support.v7.widget.RecyclerView

class SchedulesScrollListener (val fragment:SchedulesListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if(dy > 0) {
            // Scrolling down: request the next page once the end of the list is reached
            val visibleItemCount = fragment.linearLayoutManager?.childCount
            val totalItemCount = fragment.linearLayoutManager?.itemCount
            val firstVisibleItemPosition = fragment.linearLayoutManager?.findFirstVisibleItemPosition()

            if (!fragment.presenter.isLastPage() && !fragment.loadingMore) {
                // For example, 5 visible children starting at position 15 in a list of 20 items
                // gives 5 + 15 >= 20, so the next page is requested.
                if (visibleItemCount!! + firstVisibleItemPosition!! >= totalItemCount!!) {
                    fragment.loadingMore = true
                    fragment.presenter.loadNextPage()
                }
            }
        } else {
            // Otherwise request the next page when the last item is fully shown
            val lastComplettelyVisibleItem = fragment.linearLayoutManager?.findLastCompletelyVisibleItemPosition()
            // The adapter's item count minus one is the index of the last item. The value is null
            // when no adapter is set.
            val lastItem = fragment.view!!.findViewById<RecyclerView>(ViewIds.scheduleListRecyclerView).adapter?.itemCount?.minus(1)

            // This branch also checks loadingMore.
            if(lastComplettelyVisibleItem == lastItem && (!fragment.presenter.isLastPage()) && !fragment.loadingMore) {
                // In this branch loadingMore is set after the call, while the downward branch sets
                // it before the call.
                fragment.presenter.loadNextPage()
                fragment.loadingMore = true
            }

        }

    }

}
