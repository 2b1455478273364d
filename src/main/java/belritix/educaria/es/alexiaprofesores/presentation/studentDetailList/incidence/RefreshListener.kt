/*
 * Pull-to-refresh handler for the list layout that reloads the incidences from the first page.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence

import android.support.v4.widget.SwipeRefreshLayout

class RefreshListener(private val fragment: StudentIncidencesFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {

        fragment.reload()

    }

}
