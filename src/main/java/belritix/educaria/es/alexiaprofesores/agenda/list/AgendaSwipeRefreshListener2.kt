/*
 * Pull-to-refresh handler that reloads the week through the fragment's getWeekEvents.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import android.support.v4.widget.SwipeRefreshLayout

class AgendaSwipeRefreshListener2(private val fragment: WeekFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.getWeekEvents()
    }
}
