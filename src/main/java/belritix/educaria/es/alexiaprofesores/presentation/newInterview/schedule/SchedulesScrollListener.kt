package belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule

import belritix.educaria.es.alexiaprofesores.ViewIds

import android.support.v7.widget.RecyclerView

class SchedulesScrollListener (val fragment:SchedulesListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if(dy > 0) {
            // Scrolling down: request the next page once the end of the list is reached
            val visibleItemCount = fragment.linearLayoutManager?.e()
            val totalItemCount = fragment.linearLayoutManager?.j()
            val firstVisibleItemPosition = fragment.linearLayoutManager?.G()

            if (!fragment.presenter.isLastPage() && !fragment.loadingMore) {
                // Example: with 5 items visible from position 15 and 20 items in total, 5 + 15 >=
                // 20, so the next page loads.
                if (visibleItemCount!! + firstVisibleItemPosition!! >= totalItemCount!!) {
                    // Set before the request, so further scroll events cannot request the same
                    // page again.
                    fragment.loadingMore = true
                    fragment.presenter.loadNextPage()
                }
            }
        } else {
            // Otherwise request the next page when the last item is fully shown
            val lastComplettelyVisibleItem = fragment.linearLayoutManager?.H()
            val lastItem = fragment.ka()!!.findViewById<RecyclerView>(ViewIds.scheduleListRecyclerView).adapter?.a()?.minus(1)

            // This branch does not check loadingMore.
            if(lastComplettelyVisibleItem == lastItem && (!fragment.presenter.isLastPage())) {
                fragment.presenter.loadNextPage()
                fragment.loadingMore = true
            }

        }

    }

}
