/*
 * Reloads the marks when the user pulls to refresh the list itself.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.marks

import android.support.v4.widget.SwipeRefreshLayout

class MarksRefreshListener(val fragment: MarksListFragment): SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.loadMarks()
    }
}
