/*
 * Pull-to-refresh handler for the error/empty layout that reloads the incidences list from the
 * first page.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence

import android.support.v4.widget.SwipeRefreshLayout

class ErrorRefreshListener(private val fragment: StudentIncidencesFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {

        fragment.reload()

    }

}
