package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import belritix.educaria.es.alexiaprofesores.ViewIds
import android.support.v7.widget.RecyclerView

/**
 * RecyclerView Scroll listener to load the next page when the scrolling reaches the end of the list
 */
class InterviewListScrollListener(private val fragment: InterviewListFragment): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Requests the next page once the last item is on screen. For example, 4 visible items
        // plus a first visible position of 6 gives 10, which reaches an item count of 10.
        if(dy > 0) { // To only detect the scroll down
            val visibleItemCount = fragment.layoutManager?.childCount
            val totalItemCount = fragment.layoutManager?.itemCount
            val pastItemsCount = fragment.layoutManager?.findFirstVisibleItemPosition()
            // Skipped on the last page or while a page request is already outstanding.
            if (!fragment.presenter.isLastPage() && !fragment.loadRequested) {
                if ((visibleItemCount!! + pastItemsCount!!) >= totalItemCount!!) {
                    fragment.loadRequested = true
                    fragment.presenter.loadNextPage(fragment.statusFilter)
                }
            }
        } else {
            // RecyclerView also reports dy 0 after a layout change, so this branch fires for a
            // short list that fits on screen. For example, with 5 items the last visible position
            // is 4.
            val pastItemsCount = fragment.layoutManager?.findLastVisibleItemPosition()
            if(pastItemsCount == fragment.view!!.findViewById<RecyclerView>(ViewIds.interviewListRecyclerView).adapter?.itemCount?.minus(1) && !fragment.presenter.isLastPage() && !fragment.loadRequested) {
                fragment.presenter.loadNextPage(fragment.statusFilter)
                fragment.loadRequested = true
            }
        }
    }
}
