/*
 * Drives infinite scrolling for the fragment. On each downward scroll it copies the layout
 * manager's counts into the fragment and requests the next page once the end is reached. When the
 * current page is the last one, it removes the footer instead.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence

import android.support.v7.widget.RecyclerView
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidencesListByStudent

class IncidencesScrollListener(private val fragment: StudentIncidencesFragment) : RecyclerView.OnScrollListener() {

    // Page list on which the last next-page request was started; another one waits until a new page arrives.
    private var requestedFor: IncidencesListByStudent? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        // Only downward scrolls can reach the end, so upward or horizontal movement is ignored.
        if (dy > 0) {

            fragment.visibleItemCount = fragment.layoutManager.childCount
            fragment.totalItemCount = fragment.layoutManager.itemCount
            fragment.firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition()

            // A page must already be shown; a null incidencesListByStudent throws here.
            val lastPage = fragment.incidencesListByStudent!!.isLastPage

            if (!lastPage) {

                // The end is reached when the visible rows cover the last item. For example, 5
                // visible + 15 first = 20 ≥ 20 total triggers a request.
                if (fragment.visibleItemCount + fragment.firstVisibleItem >= fragment.totalItemCount
                        && fragment.incidencesListByStudent !== requestedFor) {

                    requestedFor = fragment.incidencesListByStudent

                    val lastPos = fragment.incidencesListByStudent!!.incidencesList!!.size
                    // With 20 items loaded this stores 17. showIncidences scrolls there after the
                    // next page arrives, so the view stays near where the user was.
                    val currentPos = lastPos - 3
                    fragment.loadTriggerPosition = currentPos

                    fragment.loadMoreIncidences()

                }

            } else {

                fragment.removeFooter()

            }

        }

    }

}
