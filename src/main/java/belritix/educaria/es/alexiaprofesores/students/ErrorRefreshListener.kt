/*
 * Pull-to-refresh on the empty or error layout reloads the students.
 */
package belritix.educaria.es.alexiaprofesores.students

import android.support.v4.widget.SwipeRefreshLayout

/**
 * Refresh listener for error list
 */

class ErrorRefreshListener(private val parentFragment: CompleteStudentsListFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // Shows loading, then restarts the presenter.
        parentFragment.loadStudents()
    }
}
