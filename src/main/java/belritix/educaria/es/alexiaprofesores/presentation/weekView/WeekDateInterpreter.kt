/*
 * Supplies WeekView with hour labels and day headers. Each header call also pushes a year and
 * month title to the host through the fragment's activityListener. That month is read from the
 * date moved back five days, unless the date is the 5th. The same calendar is moved forward again
 * before returning, and the shifted flag pairs each shift with its undo.
 */
package belritix.educaria.es.alexiaprofesores.presentation.weekView

import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.DateHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WeekDateInterpreter internal constructor(private val fragment: WeekViewFragment) : com.alamkanak.weekview.DateTimeInterpreter {

    private var shifted = false

    private fun unshiftDay(calendar: Calendar?) {
        if (shifted) {
            calendar!!.add(Calendar.DATE, 5)
            shifted = false
        }
    }

    // Moves the date back five days for the reported month; unshiftDay restores it
    private fun shiftDay(calendar: Calendar?) {
        if (calendar == null || calendar.get(Calendar.DATE) != 5) {
            calendar?.add(Calendar.DATE, -5)
            shifted = true
        }
    }

    override fun interpretTime(hour: Int): String = a(hour, 0)

    /**
     * Pads both hour and minute to two digits: hour 9 and minute 5 give "09:05".
     */
    fun a(hour: Int, minute: Int): String {
        var out = if (hour < 10) "0" else ""
        out += "$hour:"
        out += if (minute < 10) "0$minute" else minute
        return out
    }

    override fun interpretDate(date: Calendar?): String {
        // Formats the date as weekday, then two-digit day, and splits on the space, so data[1]
        // holds the day of the month, e.g. "05".
        val data = SimpleDateFormat("EEEEE dd", Locale.getDefault()).format(date?.time).toUpperCase().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        shiftDay(date)
        fragment.activityListener.onToolbarTitleChanged(date?.get(Calendar.YEAR).toString() + AppConfig.dotSeparator + DateHelper.instance.getMonthName(date!![Calendar.MONTH]), WeekViewFragment.getFragmentTag())
        unshiftDay(date)
        return DateHelper.instance.getWeekdayShortName(date!![Calendar.DAY_OF_WEEK]) + " " + data[1]
    }
}
