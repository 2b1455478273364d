package belritix.educaria.es.alexiaprofesores.presentation.weekView

import com.alamkanak.weekview.WeekViewEvent

internal class MonthChangeAdapter(private val fragment: WeekViewFragment) : com.alamkanak.weekview.MonthLoader.MonthChangeListener {

    /**
     * Records the month, then starts its load. It returns a copy of the events present now, so
     * loads that finish later are not in it.
     */
    override fun onMonthChange(newYear: Int, newMonth: Int): List<WeekViewEvent> {
        fragment.newYear = newYear
        fragment.newMonth = newMonth
        fragment.loadEvents()
        return fragment.presenter.getEvents().toList()
    }
}
