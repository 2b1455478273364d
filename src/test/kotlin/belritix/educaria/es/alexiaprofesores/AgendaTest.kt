package belritix.educaria.es.alexiaprofesores

import android.app.Activity
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.graphics.Color
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.shadows.ShadowInstrumentation
import belritix.educaria.es.alexiaprofesores.adapter.DayPagerAdapter
import belritix.educaria.es.alexiaprofesores.adapter.EventsAdapter
import belritix.educaria.es.alexiaprofesores.agenda.list.DayFragment
import belritix.educaria.es.alexiaprofesores.agenda.list.AgendaFragment
import belritix.educaria.es.alexiaprofesores.agenda.list.WeekFragment
import belritix.educaria.es.alexiaprofesores.communications.CommunicationsListFragment
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.notifications.NotificationsListFragment
import belritix.educaria.es.alexiaprofesores.presentation.filters.FiltersActivity
import belritix.educaria.es.alexiaprofesores.presentation.interviewList.InterviewListFragment
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Event
import belritix.educaria.es.alexiaprofesores.presentation.model.Session
import belritix.educaria.es.alexiaprofesores.presentation.teacherProfile.TeacherProfileActivity
import belritix.educaria.es.alexiaprofesores.presentation.weekView.WeekViewActivity
import belritix.educaria.es.alexiaprofesores.students.CompleteStudentsListFragment
import com.alamkanak.weekview.WeekView
import com.alamkanak.weekview.WeekViewEvent
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.DateFormatSymbols
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AgendaTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Looked up on the current activity each time, so it follows `app.current`.
     */
    private fun weekPager(app: AppRun) = app.view<ViewPager>(R.id.weekViewPager)

    /** The week page the pager shows (FragmentPagerAdapter keeps it under its own tag). */
    private fun shownWeek(app: AppRun): WeekFragment = weekPager(app).let { pager ->
        (app.current as MainActivity).adapter.getItem(0).childFragmentManager
            .findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}") as WeekFragment
    }

    /** Selects day tab [day] (0 = Monday) of the shown week and returns the texts of its rows, one string per row. */
    private fun dayRows(app: AppRun, day: Int): List<String> {
        // The week page is taken once; if the pager moves while waiting, the rows still come from
        // this page.
        val week = shownWeek(app)
        var rows = emptyList<String>()
        // `check` fails with the day in the message when `idleUntil` runs out of time, 30 seconds
        // by default, without rows.
        check(app.idleUntil {
            val tabs = week.view?.findViewById<TabLayout>(R.id.dayTabLayout)
            val pages = week.view?.findViewById<ViewPager>(R.id.viewPager)?.adapter as? DayPagerAdapter
            // Returning false keeps `idleUntil` polling while the week page's views are not yet
            // inflated.
            if (tabs == null || pages == null) return@idleUntil false
            // The tab is selected on every pass, so the day page is created even if the first
            // selection came too early.
            tabs.getTabAt(day)!!.select()
            // The day page's view can still be null right after selection. Returning false then
            // waits for another pass.
            val list = pages.getItem(day).view?.findViewById<RecyclerView>(R.id.dayRecyclerView) ?: return@idleUntil false
            // `measure(0, 0)` passes `UNSPECIFIED` specs. `layout` then gives the list a 1000×4000
            // box, so `RecyclerView` attaches a child for each row that fits.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            // The visible texts of a row are joined with " | ", so one assertion can check that
            // two texts sit on the same row.
            rows = (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
            // An empty day counts as not loaded yet, so asking for a day without events ends in
            // the `check` failure.
            rows.isNotEmpty()
        }) { "day $day shows no rows" }
        return rows
    }

    /**
     * The walk is depth first, and a hidden view hides its whole subtree. `TextView` is tested
     * before `ViewGroup`, so a `Button` contributes its label.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** "year · month" of day [day] (0 = Monday) of the week [weeks] from this one, as the toolbar shows it. */
    private fun monthTitle(weeks: Int, day: Int): String {
        // Uses the default time zone and locale, as the app does when it builds the title.
        val c = Calendar.getInstance()
        c.add(Calendar.WEEK_OF_YEAR, weeks)
        // `DAY_OF_WEEK` counts Sunday as 1 and Monday as 2, so the first two terms land on Monday.
        // On a Thursday (5) the offset is −5+2 = −3, reaching Monday, and day 1 then adds one to
        // reach Tuesday. On a Sunday the same offset is +1, the following day.
        c.add(Calendar.DAY_OF_MONTH, -c.get(Calendar.DAY_OF_WEEK) + 2 + day)
        // The title is built from the year, `AppConfig.dotSeparator` and the full month name from
        // `DateFormatSymbols` in the default locale. For a week that spans two months, the day
        // chosen decides which month is expected.
        return "${c.get(Calendar.YEAR)}${belritix.educaria.es.alexiaprofesores.utils.AppConfig.dotSeparator}${DateFormatSymbols().months[c.get(Calendar.MONTH)]}"
    }

    private fun refresh(layout: SwipeRefreshLayout) {
        // `mListener` is a private field of `SwipeRefreshLayout`. Calling its `onRefresh` runs the
        // app's refresh handler without a swipe gesture. A renamed field makes `getDeclaredField`
        // throw.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * The file is reread on each call, and it is appended to across restarts on the same port.
     * That is why callers compare counts taken before and after an action.
     */
    private fun log() = java.io.File(BackendStandIn.logFile).readLines()

    @Test
    fun mainScreenTabsOpenTheirFragmentsAndAgendaMenuOpensItsScreens() {
        // Logs in with the default user and lands on `MainActivity`.
        val app = AppRun.loggedIn()
        val main = app.current as MainActivity
        val tabs = app.view<TabLayout>(R.id.tabLayout)
        val pager = app.view<ViewPager>(R.id.mainVieWPager)
        // The main screen has exactly five tabs, in the order of `types`.
        assertEquals(5, tabs.tabCount)
        val types = listOf(AgendaFragment::class, CompleteStudentsListFragment::class, CommunicationsListFragment::class,
            InterviewListFragment::class, NotificationsListFragment::class)
        // Walking from the last tab down means each `select` is a real change from the tab before,
        // and the loop ends back on the agenda.
        for (i in 4 downTo 0) {
            tabs.getTabAt(i)!!.select()
            // With the default `done`, which never succeeds, this runs the looper for the full
            // second so the fragment transaction completes.
            app.idleUntil(1)
            val shown = main.adapter.getItem(pager.currentItem)
            assertTrue(types[i].isInstance(shown))
            // `isResumed` and a non-null view show the adapter's fragment was actually created and
            // shown, not only instantiated.
            assertTrue(shown.isResumed && shown.view != null)
        }
        for ((id, type) in listOf(R.id.profile to TeacherProfileActivity::class, R.id.calendar to WeekViewActivity::class,
                R.id.setFilters to FiltersActivity::class)) {
            // `nextStartedActivity` removes the intent it returns, so each menu item is checked
            // against its own start.
            shadowOf(main).clickMenuItem(id)
            assertEquals(type.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun weekAgendaListsEachDayAndMovesBetweenWeeks() {
        val app = AppRun.loggedIn()
        val title = app.view<TextView>(R.id.mainToolbarTitleTextView)
        val tuesday = dayRows(app, 1)
        assertTrue(tuesday.toString(), tuesday.any { "Matemáticas" in it && "1º ESO A" in it })
        assertTrue(tuesday.any { "Física y Química" in it })
        assertTrue(tuesday.any { "Pablo García López" in it })
        // The toolbar title follows the shown day, here Tuesday of this week.
        assertEquals(monthTitle(0, 1), title.text.toString())

        // One page forward is the next week, whose Tuesday has a different interview.
        weekPager(app).currentItem = weekPager(app).currentItem + 1
        val nextTuesday = dayRows(app, 1)
        assertTrue(nextTuesday.toString(), nextTuesday.any { "Sofía Jiménez Castro" in it })
        assertFalse(nextTuesday.any { "Pablo García López" in it })
        assertEquals(monthTitle(1, 1), title.text.toString())

        // Two pages back from the next week is the week before the current one. Day 2 is its
        // Wednesday, with a tutoring session.
        weekPager(app).currentItem = weekPager(app).currentItem - 2
        val lastWednesday = dayRows(app, 2)
        assertTrue(lastWednesday.toString(), lastWednesday.any { "Martina Díaz Torres" in it })
        assertTrue(lastWednesday.any { "Tutoría" in it })
        assertEquals(monthTitle(-1, 2), title.text.toString())
    }

    @Test
    fun weekShowsTheErrorViewWhenTheServerCannotBeReachedAndASwipeBringsItBack() {
        val app = AppRun.loggedIn()
        // Waiting for rows first makes sure the initial load has finished before the URL is
        // changed.
        dayRows(app, 0)
        val week = shownWeek(app).view!!
        val content = week.findViewById<SwipeRefreshLayout>(R.id.agendaSwipeRefresh)
        // The error view is itself a `SwipeRefreshLayout`, so a swipe on it can retry.
        val errorView = week.findViewById<SwipeRefreshLayout>(R.id.agendaErrorView)
        val url = URLContainer.instance.url
        // Points the app at a local port that does not serve the back end, so the refresh fails to
        // connect.
        URLContainer.instance.url = "http://127.0.0.1:9/"
        // `try`/`finally` restores the shared `URLContainer` URL even when an assertion fails,
        // since the later steps need the real server.
        try {
            refresh(content)
            assertTrue(app.idleUntil { errorView.visibility == View.VISIBLE && content.visibility == View.GONE })
            assertEquals(context.getString(R.string.error_connection), ShadowToast.getTextOfLatestToast())
        } finally {
            URLContainer.instance.url = url
        }
        val before = log().count { "APP_PROF_GET_EVENTOS_SEMANALES" in it }
        refresh(errorView)
        assertTrue(app.idleUntil { content.visibility == View.VISIBLE && errorView.visibility == View.GONE })
        // A strictly larger count proves the swipe on the error view sent a new request.
        assertTrue(log().count { "APP_PROF_GET_EVENTOS_SEMANALES" in it } > before)
        assertTrue(dayRows(app, 0).any { "Matemáticas" in it })
    }

    @Test
    fun agendaFilterHidesInterviewsAndTheWeekReloads() {
        val app = AppRun.loggedIn()
        val main = app.current as MainActivity
        // A baseline: the interview is listed on Tuesday before filtering.
        assertTrue(dayRows(app, 1).any { "Pablo García López" in it })
        shadowOf(main).clickMenuItem(R.id.setFilters)
        val instrumentation = ShadowInstrumentation.getInstrumentation()
        // Robolectric does not pause `main` when the filters screen is built. This pause and the
        // resume below give it the lifecycle it would have on a device.
        instrumentation.callActivityOnPause(main)
        val filters = started(main)
        // The first general filter row is the interviews filter, as its label confirms.
        val row = filters.findViewById<ViewGroup>(R.id.generalsLinearLayout).getChildAt(0)
        assertEquals(context.getString(R.string.student_profile_interviews), row.findViewById<TextView>(R.id.filterTextView).text.toString())
        // Tapping the row switches interviews off before saving.
        row.performClick()
        shadowOf(filters).clickMenuItem(R.id.menu_item_save_filters)
        assertTrue(filters.isFinishing)
        val result = shadowOf(filters).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)
        // Delivers the filters result to `main` as the system would, using the intent that started
        // the filters screen.
        shadowOf(main).receiveResult(filters.intent, Activity.RESULT_OK, result)
        instrumentation.callActivityOnResume(main)
        // `runCatching` is needed because `dayRows` throws through `check` while the reloaded day
        // has no rows yet. `getOrDefault(false)` keeps polling until the interview is gone.
        assertTrue(app.idleUntil { runCatching { dayRows(app, 1).none { "Pablo García López" in it } }.getOrDefault(false) })
        // Only interviews are filtered out; sessions on the same day stay.
        assertTrue(dayRows(app, 1).any { "Matemáticas" in it })
    }

    @Test
    fun calendarShowsTheMonthsSessionsAndInterviewsAsColouredBlocks() {
        val app = AppRun.loggedIn()
        val main = app.current as MainActivity
        val now = Calendar.getInstance()
        val interview = context.getString(R.string.calendar_screen_interview)
        // Calls the `WeekView`'s month listener for the current month until `done` accepts the
        // events. `Calendar.MONTH` is zero-based, hence the +1.
        fun blocks(calendar: AppCompatActivity, done: (List<WeekViewEvent>) -> Boolean): List<WeekViewEvent> {
            val weekView = calendar.findViewById<WeekView>(R.id.weekView)
            var events = emptyList<WeekViewEvent>()
            assertTrue(app.idleUntil {
                // Calling the listener directly stands in for `WeekView` asking for a month while
                // it draws. The first calls may return nothing until the presenter's request has
                // answered.
                events = weekView.monthChangeListener!!.onMonthChange(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)
                done(events)
            })
            return events
        }
        shadowOf(main).clickMenuItem(R.id.calendar)
        // Waits until both an interview block and a maths session have arrived, since they may
        // come from separate answers.
        val events = blocks(started(main)) { e -> e.any { it.name == interview } && e.any { "Matemáticas" in it.name } }
        // A session block's name is the group and the subject on two lines.
        val maths = events.filter { it.name == "1º ESO A\nMatemáticas" }
        assertTrue(maths.all { it.color == Color.parseColor("#1E88E5") })
        assertTrue(maths.any { it.startTime.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY && it.startTime.get(Calendar.HOUR_OF_DAY) == 9 })
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), events.first { it.name == interview }.color)

        // Tab 3 is the interviews tab, as the first test shows.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        app.idleUntil(1)
        shadowOf(main).clickMenuItem(R.id.calendar)
        // Opened from the interviews tab, the calendar shows interviews only.
        assertTrue(blocks(started(main)) { it.isNotEmpty() }.all { it.name == interview })
    }

    @Test
    fun aRecycledCurrentSessionRowGetsThePlainRollCallButtonBack() {
        // The theme wrapper lets the inflated row views resolve `AppTheme` attributes.
        val ctx = ContextThemeWrapper(context, R.style.AppTheme)
        // Both items are current sessions and differ only in whether a roll call is due.
        fun session(mustTakeRoll: Boolean) = Session().apply { eventType = 18; isCurrentSession = true; takeRegister = mustTakeRoll }
        val adapter = EventsAdapter(arrayListOf<Event>(session(true), session(false)), DayFragment(), ctx)
        // One holder is created and bound to both positions, as `RecyclerView` does when it
        // recycles a row.
        val holder = adapter.createViewHolder(FrameLayout(ctx), adapter.getItemViewType(0))
        val button = holder.itemView.findViewById<Button>(R.id.buttonPassList)
        // The button's text and left padding are recorded before any bind, as the plain look.
        val plain = button.text.toString() to button.paddingLeft
        adapter.bindViewHolder(holder, 0)
        assertEquals(context.getString(R.string.events_button_must_rollcall), button.text.toString())
        // Binding the recycled holder to a session without a roll call must restore both text and
        // padding, not keep the must-roll-call look.
        adapter.bindViewHolder(holder, 1)
        assertEquals(plain, button.text.toString() to button.paddingLeft)
    }

    /** Opens the activity that [from] started last. */
    private fun started(from: Activity): AppCompatActivity {
        // Reads the queue of the given activity's shadow. `checkNotNull` fails when that activity
        // started nothing.
        val intent = checkNotNull(shadowOf(from).nextStartedActivity)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
    }
}
