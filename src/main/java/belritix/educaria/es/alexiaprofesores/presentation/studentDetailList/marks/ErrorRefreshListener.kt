/*
 * Reloads the marks when the user pulls to refresh the error or empty-state container.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.marks

import android.support.v4.widget.SwipeRefreshLayout

class ErrorRefreshListener(val fragment: MarksListFragment): SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.loadMarks()
    }
}
