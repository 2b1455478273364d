package belritix.educaria.es.alexiaprofesores.presentation.weekView

import com.alamkanak.weekview.WeekViewEvent

import java.util.Calendar

internal class MonthChangeAdapter(private val fragment: WeekViewFragment) : com.alamkanak.weekview.MonthLoader.MonthChangeListener {

    /**
     * Records the month, then starts its load. It returns a copy of the events present now, so
     * loads that finish later are not in it.
     */
    override fun onMonthChange(newYear: Int, newMonth: Int): List<WeekViewEvent> {
        fragment.newYear = newYear
        fragment.newMonth = newMonth
        fragment.loadEvents()
        // WeekView draws each returned list as that month's events, so only the month's own are given.
        return fragment.presenter.getEvents().filter { it.startTime.get(Calendar.YEAR) == newYear && it.startTime.get(Calendar.MONTH) + 1 == newMonth }
    }
}
