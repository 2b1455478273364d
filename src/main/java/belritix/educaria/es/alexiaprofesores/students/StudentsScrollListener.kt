package belritix.educaria.es.alexiaprofesores.students

import android.support.v7.widget.RecyclerView

/**
 * Scroll listener for students list
 */

class StudentsScrollListener(private val parentFragment: CompleteStudentsListFragment): RecyclerView.OnScrollListener() {

    /**
     * Upward scrolls never trigger paging.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        //  If scrolling down
        if (dy > 0) {
            parentFragment.apply {
                //  Read current list positions
                visibleItemCount = linearLayoutManager.childCount
                totalItemCount = linearLayoutManager.itemCount
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                //  If it is not last page
                if(!allStudents!!.isLastPage()) {
                    //  If the end of the list is reached
                    if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                        // Saves a row ten above the current end so the rebuilt adapter reopens
                        // near where reading stopped, e.g. 30 rows gives 20.
                        position = allStudents!!.studentsList!!.size - 10
                        //  Load bottom students
                        loadNextPage()
                    }
                }else{
                    //  Mark last page
                    removeFooter()
                }
            }
        }
    }
}
