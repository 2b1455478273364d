/*
 * Pull-to-refresh on the filled student list reloads it from the start.
 */
package belritix.educaria.es.alexiaprofesores.students

import android.support.v4.widget.SwipeRefreshLayout

/**
 * Refresh listener for students list
 */

class StudentsRefreshListener(private val parentFragment: CompleteStudentsListFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // Calls presenter.start(), not loadMore.
        parentFragment.loadStudents()
    }
}
