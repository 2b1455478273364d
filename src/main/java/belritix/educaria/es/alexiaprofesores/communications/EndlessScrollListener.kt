package belritix.educaria.es.alexiaprofesores.communications

import android.support.v7.widget.RecyclerView

/**
 * Listener used for detect when we are at the end of the list scrolling,
 * and we need to retrieve more data. It uses the
 * [CommunicationsListFragment] for call the [CommunicationsListFragment.loadMoreIfConnected]
 *
 * Keep in mind that we are not loading more data if we dont have more pages, so we use
 * the communications as control for the pages and the [CommunicationsListFragment.removeFooter]
 * for remove the footer when reach the last page.
 */
open class EndlessScrollListener (
    val fragment: CommunicationsListFragment
): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls (positive dy) can bring the end of the list into view, so upward
        // scrolls are ignored.
        if (dy > 0) {
            fragment.apply {
                firstVisibleCount = linearLayoutManager.childCount
                visibleCount = linearLayoutManager.itemCount
                totalCount = linearLayoutManager.findFirstVisibleItemPosition()
            }

            // Requires communications to be loaded, as the `!!` throws otherwise. On the last page
            // the footer is removed instead of loading more.
            if(!fragment.allCommunications?.isLastPage!!){
                if ((fragment.firstVisibleCount + fragment.totalCount) >= fragment.visibleCount) {
                    // Keeps the position three items before the current end. For example, 20
                    // loaded items give 17.
                    fragment.position = fragment.allCommunications?.communicationsList?.size!! - 3
                    onLoadMore(fragment.position, fragment.visibleCount)
                }
            }else{
                fragment.removeFooter()
            }
        }
    }

    open fun onLoadMore(currentPage: Int, totalItemsCount: Int) = fragment.loadMoreIfConnected()
}
