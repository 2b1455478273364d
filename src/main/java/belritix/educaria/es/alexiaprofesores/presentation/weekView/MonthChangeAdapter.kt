package belritix.educaria.es.alexiaprofesores.presentation.weekView

import com.alamkanak.weekview.j

internal class MonthChangeAdapter(private val fragment: WeekViewFragment) : com.alamkanak.weekview.b_2.a_2 {

    /**
     * Records the month, then starts its load. It returns a copy of the events present now, so
     * loads that finish later are not in it.
     */
    override fun a(newYear: Int, newMonth: Int): List<j> {
        fragment.newYear = newYear
        fragment.newMonth = newMonth
        fragment.loadEvents()
        return fragment.presenter.events.toList()
    }
}
