/*
 * Date helpers for the app's calendar, schedule and session screens, built on SimpleDateFormat,
 * Calendar and DateFormatSymbols in the device's default locale and time zone. Month ranges and
 * week schedules start from a Calendar moved to a given month or week and are written out as
 * "yyyy-MM-dd'T'HH:mm:ss" strings. The formatters parse those strings back, reading only up to the
 * minutes, and render them in other patterns. Session helpers compare an Event's date and hours
 * with the current time. Each call creates its own formatter, so calls share no state.
 */
package belritix.educaria.es.alexiaprofesores.utils

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.model.Event
import belritix.educaria.es.alexiaprofesores.presentation.model.ScheduleDate
import android.content.Context
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateHelper {
    /**
     * Returns the object itself, so callers can write either DateHelper.instance.x() or
     * DateHelper.x().
     */
    val instance get() = this

    // region Calendar

    private fun createMonthCalendar(year: Int, month: Int): Calendar {
        // The month is 1-based: month 3 becomes Calendar.MONTH 2 (March). Hour, minute and second
        // are cleared, but milliseconds keep the current time's value; the ISO pattern drops them.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar
    }

    private fun setFirstDayOfMonth(calendar: Calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1)
    }

    private fun setLastDayOfMonth(calendar: Calendar) {
        // getActualMaximum is read after the year and month are set. For example, (2024, 2) gives
        // the 29th, and formatMonthEnd returns "2024-02-29T00:00:00", which is midnight at the
        // start of that day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    }

    // endregion

    // region Formatters ISO (core)

    private fun createIsoFormat(): SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    /**
     * Takes a 1-based month and returns midnight of its first day, e.g. (2024, 3) gives
     * "2024-03-01T00:00:00".
     */
    fun formatMonthStart(year: Int, month: Int): String {
        val calendar = createMonthCalendar(year, month)
        setFirstDayOfMonth(calendar)
        return createIsoFormat().format(calendar.time)
    }

    fun formatMonthEnd(year: Int, month: Int): String {
        val calendar = createMonthCalendar(year, month)
        setLastDayOfMonth(calendar)
        return createIsoFormat().format(calendar.time)
    }

    // endregion

    // region Schedule

    fun buildSchedule(week: Int, year: Int): ScheduleDate {
        // "dd" gives the day-of-month labels and the ISO pattern gives the full keys. The two
        // lists are filled in step, so index i in each refers to the same day.
        val dayFormat = SimpleDateFormat("dd", Locale.getDefault())
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // The week number follows the default locale's week rules. Any weekday the calendar lands
        // on is then moved to Monday below.
        calendar.set(Calendar.WEEK_OF_YEAR, week)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        val scheduleDates = arrayListOf<String>()
        val scheduleFrontDates = arrayListOf<String>()
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so adding 2 - dow reaches Monday.
        // Wednesday (4) adds -2. Sunday (1) adds +1, which is the following Monday.
        calendar.add(Calendar.DAY_OF_MONTH, -calendar.get(Calendar.DAY_OF_WEEK) + 2)

        // Five steps of one day produce Monday through Friday.
        for (i in 0..4) {
            scheduleFrontDates.add(dayFormat.format(calendar.time))
            scheduleDates.add(isoFormat.format(calendar.time))
            calendar.add(Calendar.DATE, 1)
        }

        return ScheduleDate(scheduleDates, scheduleFrontDates)
    }

    // endregion

    // region Formatters ISO (derivados)

    fun formatTime(isoDate: String?): String {
        // The pattern stops at minutes, and parse(String) ignores trailing text, so a ":ss" suffix
        // is accepted. An unparsable string throws ParseException, which is not caught here or in
        // the formatters below.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(parser.parse(isoDate))
    }

    fun formatDateTime(isoDate: String?): String {
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault()).parse(isoDate)
        // Uses the locale's default date-time style. The formatted text is then passed to
        // String.format as the pattern, so it comes back unchanged unless it contains % sequences.
        val formatter = DateFormat.getDateTimeInstance().format(date)
        return String.format(formatter, date)
    }

    fun formatDayMonth(isoDate: String?): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
        return SimpleDateFormat("dd MMM", Locale.getDefault()).format(parser.parse(isoDate))
    }

    fun formatLongDate(isoDate: String?): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
        return SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(parser.parse(isoDate))
    }

    fun formatSpanishDate(isoDate: String?): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
        // The "de" parts are literal text. The month name still comes from the default locale.
        return SimpleDateFormat("dd 'de' MMMM 'de' yyyy", Locale.getDefault()).format(parser.parse(isoDate))
    }

    fun formatLongDateTime(isoDate: String?): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
        return SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault()).format(parser.parse(isoDate))
    }

    fun formatLongDateTimeDashed(isoDate: String?): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
        return SimpleDateFormat("dd MMMM yyyy - HH:mm", Locale.getDefault()).format(parser.parse(isoDate))
    }

    fun buildIsoDateTime(day: String, month: String, year: String, hour: String, minute: String): String {
        // Adds no padding or checks. ("5","3","2024","9","7") gives "2024-3-5T9:7:00", so callers
        // must pass two-digit parts for the result to match the patterns parsed here.
        return "$year-$month-$day" + "T" + "$hour:$minute:00"
    }

    fun parseToGmtCalendar(date: String): Calendar? {
        var calendar: Calendar? = null
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // The text is read as GMT. The returned Calendar uses the default zone but holds that
            // instant, so its fields show the local time.
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            val result = sdf.parse(date)
            calendar = Calendar.getInstance().also { it.time = result }
        } catch (e: Exception) {
            // Any parse failure leaves calendar null, and only the stack trace is printed.
            e.printStackTrace()
        }
        return calendar
    }

    fun parseToCalendar(date: String): Calendar? {
        var calendar: Calendar? = null
        try {
            // Same as parseToGmtCalendar, except the text is read in the default time zone.
            val result = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(date)
            calendar = Calendar.getInstance().also { it.time = result }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    // endregion

    // region Weekday helpers

    fun getWeekdayName(day: Int): String {
        // The keys are Calendar constants (Sunday=1 to Saturday=7). DateFormatSymbols.weekdays
        // uses the same indexes. Only the first letter is uppercased. Any key outside 1–5 and 7,
        // including 6, returns index 6 (Friday).
        return when (day) {
            7 -> DateFormatSymbols().weekdays[7].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[7].substring(1)
            1 -> DateFormatSymbols().weekdays[1].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[1].substring(1)
            2 -> DateFormatSymbols().weekdays[2].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[2].substring(1)
            3 -> DateFormatSymbols().weekdays[3].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[3].substring(1)
            4 -> DateFormatSymbols().weekdays[4].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[4].substring(1)
            5 -> DateFormatSymbols().weekdays[5].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[5].substring(1)
            else -> DateFormatSymbols().weekdays[6].substring(0, 1).uppercase(Locale.getDefault()) +
                    DateFormatSymbols().weekdays[6].substring(1)
        }
    }

    fun getWeekdayShortName(day: Int): String {
        // Returns the first two letters with the first one uppercased. Values outside 1–7 fall
        // back to Friday.
        return when (day) {
            7 -> DateFormatSymbols().weekdays[7].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[7].substring(1, 2)
            1 -> DateFormatSymbols().weekdays[1].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[1].substring(1, 2)
            2 -> DateFormatSymbols().weekdays[2].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[2].substring(1, 2)
            3 -> DateFormatSymbols().weekdays[3].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[3].substring(1, 2)
            4 -> DateFormatSymbols().weekdays[4].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[4].substring(1, 2)
            5 -> DateFormatSymbols().weekdays[5].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[5].substring(1, 2)
            6 -> DateFormatSymbols().weekdays[6].substring(0, 1).uppercase(Locale.getDefault()) +
                 DateFormatSymbols().weekdays[6].substring(1, 2)
            else -> DateFormatSymbols().weekdays[6].substring(0, 1).uppercase(Locale.getDefault()) +
                    DateFormatSymbols().weekdays[6].substring(1, 2)
        }
    }

    fun getMonthName(month: Int): String {
        // month is 0-based like Calendar.MONTH: 0 gives January and 11 gives December. Anything
        // else returns an empty string.
        return when (month + 1) {
            1 -> DateFormatSymbols().months[Calendar.JANUARY]
            2 -> DateFormatSymbols().months[Calendar.FEBRUARY]
            3 -> DateFormatSymbols().months[Calendar.MARCH]
            4 -> DateFormatSymbols().months[Calendar.APRIL]
            5 -> DateFormatSymbols().months[Calendar.MAY]
            6 -> DateFormatSymbols().months[Calendar.JUNE]
            7 -> DateFormatSymbols().months[Calendar.JULY]
            8 -> DateFormatSymbols().months[Calendar.AUGUST]
            9 -> DateFormatSymbols().months[Calendar.SEPTEMBER]
            10 -> DateFormatSymbols().months[Calendar.OCTOBER]
            11 -> DateFormatSymbols().months[Calendar.NOVEMBER]
            12 -> DateFormatSymbols().months[Calendar.DECEMBER]
            else -> ""
        }
    }

    // endregion

    // region Session helpers

    fun currentIsoTimestamp(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().time)

    /**
     * Takes the first 11 characters, "yyyy-MM-ddT", and appends startHour. For example,
     * "2024-03-05T10:00:00" with "09:00" gives "2024-03-05T09:00". A null date inserts the text
     * "null", and a date shorter than 11 characters throws.
     */
    fun buildSessionKey(event: Event): String =
        "${event.date?.subSequence(0, 11)}${event.startHour}"

    /**
     * Only the "dd MMM" forms are compared, so the year plays no part in matching today.
     */
    fun getDateLabel(context: Context, date: String?): String {
        val sessionDate = formatDayMonth(date)
        val today = formatDayMonth(currentIsoTimestamp())
        return if (today == sessionDate) {
            context.getString(R.string.session_detail_for_today)
        } else {
            // Some locales abbreviate months with a trailing dot. For example, "05 mar." becomes
            // "05 mar:" rather than "05 mar.:".
            if (sessionDate.endsWith(".")) {
                sessionDate.substring(0, sessionDate.length - 1) + ":"
            } else {
                "$sessionDate:"
            }
        }
    }

    fun parseEventDate(date: String?): Date =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault()).parse(date)

    /**
     * Sets event.isCurrentSession. The day comes from event.date, which must include seconds. The
     * times come from startHour and endHour, read as "HH:mm". Both bounds are inclusive, so a
     * session from 09:00 to 10:00 counts as current at exactly 10:00.
     */
    fun updateSessionState(event: Event) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        // Re-formatting the date as "yyyy-MM-dd" drops its own time. Only the event's hour strings
        // set the start and end times.
        val dateStart = dateFormat.parse(isoDateFormat.format(parser.parse(event.date)) + " " + event.startHour)
        val dateEnd = dateFormat.parse(isoDateFormat.format(parser.parse(event.date)) + " " + event.endHour)

        val calendar = Calendar.getInstance()
        val todayDate = calendar.time
        event.isCurrentSession = todayDate.compareTo(dateStart) >= 0 && todayDate.compareTo(dateEnd) <= 0
    }

    fun getMonthNameFromDate(dateList: ArrayList<String>, tabPosition: Int): String {
        // Expects dateList[tabPosition] to start with "yyyy-MM". An index outside the list throws.
        val date = dateList[tabPosition]
        val year = date.subSequence(0, 4)
        val month = date.subSequence(5, 7)
        val monthName = when (month) {
            "01" -> DateFormatSymbols().months[Calendar.JANUARY]
            "02" -> DateFormatSymbols().months[Calendar.FEBRUARY]
            "03" -> DateFormatSymbols().months[Calendar.MARCH]
            "04" -> DateFormatSymbols().months[Calendar.APRIL]
            "05" -> DateFormatSymbols().months[Calendar.MAY]
            "06" -> DateFormatSymbols().months[Calendar.JUNE]
            "07" -> DateFormatSymbols().months[Calendar.JULY]
            "08" -> DateFormatSymbols().months[Calendar.AUGUST]
            "09" -> DateFormatSymbols().months[Calendar.SEPTEMBER]
            "10" -> DateFormatSymbols().months[Calendar.OCTOBER]
            "11" -> DateFormatSymbols().months[Calendar.NOVEMBER]
            "12" -> DateFormatSymbols().months[Calendar.DECEMBER]
            else -> ""
        }
        // For example, "2024-03-11T00:00:00" gives "2024", then the separator, then the locale's
        // name for March. A month outside 01–12 leaves the name empty.
        return "$year${AppConstants.dotSeparator}$monthName"
    }

    // endregion
}
