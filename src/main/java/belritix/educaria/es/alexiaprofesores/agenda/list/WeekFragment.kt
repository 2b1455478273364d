/*
 * Shows one school week of agenda events as day tabs over a pager of per-day fragments, and keeps
 * the host activity's toolbar title in step with the selected day. onCreate reads the week offset
 * and interview filter from the arguments that newInstance stores. onViewCreated builds or
 * restores the week's dates, draws placeholder tabs and asks the AgendaPresenter for the week's
 * events. The presenter answers through showEvents, which rebuilds the pager and tabs, or through
 * showError, which shows the empty/error view. selectDayTab picks a tab from the remembered day
 * text, from today, or from the first or last day. setPresenter must run before the view is
 * created, because onViewCreated loads at once.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.CredentialsListener
import belritix.educaria.es.alexiaprofesores.common.adapter.VoidListener
import belritix.educaria.es.alexiaprofesores.adapter.DayPagerAdapter
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.NonScrollingNestedViewPager
import belritix.educaria.es.alexiaprofesores.presentation.customViews.NonScrollingTabLayout
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Event
import belritix.educaria.es.alexiaprofesores.presentation.model.ScheduleDate
import belritix.educaria.es.alexiaprofesores.utils.requireView

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v4.widget.SwipeRefreshLayout
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.util.ArrayList
import java.util.Calendar

/**
 * Acts as the AgendaView the presenter reports to, and as the selection listener of its own day
 * tab layout, which setupWeekEvents registers.
 */
class WeekFragment : BaseFragment(), AgendaView, TabLayout.OnTabSelectedListener {

    /**
     * Set only through setPresenter; getWeekEvents, called from onViewCreated, throws
     * UninitializedPropertyAccessException if it was never set.
     */
    private lateinit var weekPresenter: AgendaPresenter
    /**
     * Assigned in onAttach only when the host implements CredentialsListener; otherwise every
     * toolbar title update throws UninitializedPropertyAccessException.
     */
    private lateinit var baseActivityFragmentListener: CredentialsListener
    private lateinit var dayFragmentListener: VoidListener
    /**
     * Last title text sent to the toolbar, built by DateHelper from the date of the chosen day.
     */
    private lateinit var monthAndYear: String

    /**
     * When true, showEvents calls onEvent on the host's VoidListener after the pages are rebuilt.
     */
    private var notifyDayFragment: Boolean = false
    /**
     * Lets selectDayTab fall back to today or the first/last day when no day text is remembered;
     * showEvents also runs selectDayTab only when this is set.
     */
    private var pendingScroll: Boolean = false
    private var scrollToLastDay: Boolean = false
    private var scrollToFirstDay: Boolean = false

    /**
     * Offset in weeks from the current week, read from the arguments in onCreate.
     */
    private var datePosition: Int = 0
    /**
     * Null until restoreState runs; saved as a parcelable so a recreated fragment keeps the same
     * week.
     */
    private var daysOfAWeek: ScheduleDate? = null
    private var hasSelectedToday: Boolean = false
    /**
     * The initial true is replaced in onCreate by the argument, which defaults to false.
     */
    private var filterInterviews = true
    /**
     * Day label of the last selected tab; the empty string means no day is remembered.
     */
    private var selectedDayText: String = ""
    /**
     * Kept so that setupWeekEvents can remove the previous listener before adding a new one.
     */
    private var dayPageChangeListener: AgendaDayPageChangeListener? = null

    companion object {

        private const val fragmentTag = "WeekFragment"
        private const val bundleCurrentWeekKey = "BundleCurrentWeek"
        private const val argDatePositionKey = "ArgDatePosition"
        private const val argFilterInterviewsKey = "ArgFilterInterviews"
        private const val bundleCurrentDayTabKey = "BundleCurrentDayTab"

        /**
         * onCreate reads arguments with !!, so a fragment created without this factory crashes
         * there.
         */
        fun newInstance(datePosition: Int, filterInterviews: Boolean = false): WeekFragment {

            val bundle = Bundle()
            val frag = WeekFragment()
            bundle.putInt(argDatePositionKey, datePosition)
            bundle.putBoolean(argFilterInterviewsKey, filterInterviews)
            frag.arguments = bundle

            return frag
        }
    }

    /**
     * Stores the built week in daysOfAWeek and also returns it.
     */
    private fun createCurrentWeek(): ScheduleDate {

        val cal = Calendar.getInstance()
        val week = cal.get(Calendar.WEEK_OF_YEAR)
        // In the last days of December the current week can already be week 1 of the next year.
        val year = if (week == 1 && cal.get(Calendar.MONTH) == Calendar.DECEMBER) cal.get(Calendar.YEAR) + 1 else cal.get(Calendar.YEAR)

        // The week number is the current week plus datePosition. For example, week 10 with
        // datePosition 2 asks for week 12. The year passed is the year the current week belongs to.
        daysOfAWeek = DateHelper.instance.buildSchedule(week + datePosition, year)

        // The !! throws if buildSchedule returned null.
        return daysOfAWeek!!
    }

    /**
     * Returns true on the first date equal to the device's date, after selecting and highlighting
     * that tab; returns false when none matches or daysOfAWeek is null.
     */
    private fun selectTodayTab(): Boolean {

        daysOfAWeek?.dateList?.forEachIndexed { index, s ->

            val instance = Calendar.getInstance()
            val day = instance.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH counts from 0, so 1 is added to compare with the month in the date
            // string.
            val month = instance.get(Calendar.MONTH) + 1
            val year = instance.get(Calendar.YEAR)

            // Reads the string as year at characters 0–3, month at 5–6 and day at 8–9 (a
            // yyyy-MM-dd layout); a shorter string throws.
            val currentDay = s.subSequence(8, 10).toString().toInt()
            val currentMonth = s.subSequence(5, 7).toString().toInt()
            val currentYear = s.subSequence(0, 4).toString().toInt()

            if (day == currentDay && month == currentMonth && year == currentYear) {

                // onTabSelected is called directly so the title and selectedDayText update; select
                // moves the tab and the colour marks it.
                requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).apply {
                    onTabSelected(getTabAt(index))
                    getTabAt(index)?.select()
                    getTabAt(index)?.customView?.findViewById<TextView?>(ViewIds.dayTextView)?.setTextColor(ContextCompat.getColor(context!!, R.color.color_4))
                }

                return true

            }
        }

        return false
    }

    /**
     * With content showing, the pager moves without animation and setupWithViewPager's link moves
     * the tab; with the error view showing, the tab is selected directly.
     */
    private fun selectLastDay() {

        if (requireView().findViewById<SwipeRefreshLayout>(ViewIds.agendaSwipeRefresh).visibility == View.VISIBLE) {

            requireView().findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager)
                .setCurrentItem(requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).tabCount - 1, false)

        } else {

            requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout)
                .getTabAt(requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).tabCount - 1)?.select()
        }

        // The title uses the last tab's index, so five tabs give index 4 into dateList.
        monthAndYear = DateHelper.instance.getMonthNameFromDate(daysOfAWeek?.dateList!!,requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).tabCount - 1)

        baseActivityFragmentListener.onToolbarTitleChanged(monthAndYear, AgendaFragment.screenTitle)
    }

    /**
     * Mirrors selectLastDay with index 0.
     */
    private fun selectFirstDay()  {

        if (requireView().findViewById<SwipeRefreshLayout>(ViewIds.agendaSwipeRefresh).visibility == View.VISIBLE) {

            requireView().findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager).setCurrentItem(0, false)

        } else {

            requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).getTabAt(0)?.select()
        }

        monthAndYear = DateHelper.instance.getMonthNameFromDate(daysOfAWeek?.dateList!!, 0)

        baseActivityFragmentListener.onToolbarTitleChanged(monthAndYear, AgendaFragment.screenTitle)
    }

    /**
     * Both the content swipe layout and the error view get their own refresh listener and the same
     * colour scheme, so a pull works on whichever is visible.
     */
    private fun setupRefreshListeners() {

        requireView().findViewById<SwipeEmptyViewComponent>(ViewIds.agendaErrorView).bindViewModel(EmptyState.EMPTY_AGENDA)

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.agendaSwipeRefresh).setOnRefreshListener(AgendaSwipeRefreshListener(this))
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.agendaSwipeRefresh).setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent)
        requireView().findViewById<SwipeEmptyViewComponent>(ViewIds.agendaErrorView).setOnRefreshListener(AgendaSwipeRefreshListener2(this))
        requireView().findViewById<SwipeEmptyViewComponent>(ViewIds.agendaErrorView).setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent)
    }

    private fun setupTouchListeners() {

        // Lets short content stretch to the scroll view's full height.
        requireView().findViewById<NestedScrollView>(ViewIds.nestedScrollView).isFillViewport = true
        requireView().findViewById<SwipeEmptyViewComponent>(ViewIds.agendaErrorView).setOnTouchListener(ParentTouchInterceptor)
        requireView().findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager).setOnTouchListener(ParentTouchInterceptor2)
    }

    /**
     * Uses view?. so a late error after the view is gone does nothing; both spinners stop before
     * the views swap.
     */
    private fun showErrorView() {

        view?.findViewById<SwipeEmptyViewComponent>(ViewIds.agendaErrorView)?.setRefreshing(false)
        view?.findViewById<SwipeRefreshLayout>(ViewIds.agendaSwipeRefresh)?.setRefreshing(false)

        view?.findViewById<SwipeRefreshLayout>(ViewIds.agendaSwipeRefresh)?.visibility = View.GONE
        view?.findViewById<SwipeEmptyViewComponent>(ViewIds.agendaErrorView)?.visibility = View.VISIBLE
    }

    /**
     * Uses requireView, so it throws without a view; showEvents checks the view before calling it.
     */
    private fun showContent() {

        requireView().findViewById<SwipeEmptyViewComponent>(ViewIds.agendaErrorView).setRefreshing(false)
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.agendaSwipeRefresh).setRefreshing(false)

        requireView().findViewById<SwipeEmptyViewComponent>(ViewIds.agendaErrorView).visibility = View.GONE
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.agendaSwipeRefresh).visibility = View.VISIBLE
    }

    /**
     * A saved week is restored as it was; without saved state the week is rebuilt from
     * datePosition.
     */
    private fun restoreState(savedInstanceState: Bundle?) {

        daysOfAWeek = if (savedInstanceState != null) {
            savedInstanceState.getParcelable(bundleCurrentWeekKey)
        } else {
            createCurrentWeek()
        }

        // An empty string means no day tab is remembered. selectDayTab then falls back to
        // pendingScroll.
        selectedDayText = savedInstanceState?.getString(bundleCurrentDayTabKey) ?: ""
    }

    /**
     * Splits events into five lists, Monday to Friday, at index dayOfWeek - 1; an event with
     * dayOfWeek 3 goes to list 2, the third DayFragment. Null or out-of-range days are dropped,
     * and five fragments are always returned.
     */
    private fun groupEventsByDay(eventList: ArrayList<Event>): ArrayList<DayFragment> {

        val dayFragmentList = ArrayList<DayFragment>()
        val allEvents = ArrayList<ArrayList<Event>>()

        for (i in 0..4) {
            allEvents.add(ArrayList())
        }

        /* Sort the events by day */
        eventList.forEach { event ->

            val day: Int? = event.dayOfWeek

            when (day) {
                1 -> allEvents[0].add(event)
                2 -> allEvents[1].add(event)
                3 -> allEvents[2].add(event)
                4 -> allEvents[3].add(event)
                5 -> allEvents[4].add(event)
            }
        }

        repeat(5) { i ->
            dayFragmentList.add(if (allEvents.size > i) DayFragment.newInstance(allEvents[i]) else DayFragment.newInstance())
        }

        return dayFragmentList
    }

    /**
     * The adapter is set before setupWithViewPager, which creates the tabs from the adapter; the
     * custom tab views are attached only after that.
     */
    private fun setupWeekEvents(eventList: ArrayList<Event>) {

        /* Group events by day */
        val dayList = groupEventsByDay(eventList)

        /* Add fragments and day tabs to viewpager */
        requireView().findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager).adapter = DayPagerAdapter(childFragmentManager, dayList, this.daysOfAWeek?.dayList!!)
        requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).setupWithViewPager(requireView().findViewById(ViewIds.viewPager))
        // Rebuilds daysOfAWeek from datePosition, replacing a restored week; the labels below read
        // this rebuilt list.
        daysOfAWeek = createCurrentWeek()

        /* Setup day tab text */
        repeat(this.daysOfAWeek?.dayList!!.size) {

            val weekItemLayout = LayoutInflater.from(context).inflate(R.layout.tab_week_item, requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout), false)

            weekItemLayout.findViewById<TextView>(ViewIds.dateTextView).text = getDayName(it)
            weekItemLayout.findViewById<TextView>(ViewIds.dayTextView).text = this.daysOfAWeek?.dayList!![it]

            // The !! needs a tab from the adapter for every dayList entry.
            requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).getTabAt(it)!!.customView = weekItemLayout
        }

        /* Hook pageview listeners for week fragment */
        dayPageChangeListener?.let { requireView().findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager).removeOnPageChangeListener(it) }
        // The old listener was removed above, so repeated loads leave one page change listener on
        // the pager.
        dayPageChangeListener = AgendaDayPageChangeListener(this, dayList)
        requireView().findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager).addOnPageChangeListener(dayPageChangeListener!!)
        requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).addOnTabSelectedListener(this)

        setupTouchListeners()
    }

    /**
     * Positions 0–4 map to Monday–Friday names; any other position shows "-".
     */
    private fun getDayName(position: Int): String {

        return when (position) {
            0 -> {getString(R.string.week_day_monday) }
            1 -> {getString(R.string.week_day_tuesday) }
            2 -> {getString(R.string.week_day_wednesday) }
            3 -> {getString(R.string.week_day_thursday) }
            4 -> {getString(R.string.week_day_friday) }
            else -> {"-"}
        }
    }

    /**
     * The !! throws if the error has no code. On a logout code the view is left as is; otherwise
     * the message is logged, shown as a toast except for THIRTEEN, the error view appears and
     * selectDayTab still sets the title.
     */
    override fun handleError(error: Error) {

        val errorCode = error.errorCode!!

        if (ErrorCode.shouldLogOut(errorCode)) {

            basePresenter.logout()
        } else {

            val message = ErrorCode.getMessage(errorCode, this.context!!)
            Log.d("WeekEventError", message)

            if (error.errorCode != ErrorCode.THIRTEEN.errorCode) {

                showToast(message)
            }

            showErrorView()
            selectDayTab()
        }
    }

    fun setScrollToLastDay() {

        // setScrollToLastDay and setScrollToFirstDay only choose the fallback used by selectDayTab
        // when today is not in the week: setScrollToLastDay picks the last day, setScrollToFirstDay
        // the first.
        scrollToLastDay = true
        // Clearing the other flag keeps them exclusive, so the last setter called wins.
        scrollToFirstDay = false
    }

    fun setScrollToFirstDay() {

        scrollToFirstDay = true
        scrollToLastDay = false
    }

    /**
     * Each listener is assigned only if the context implements it.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is CredentialsListener) {
            baseActivityFragmentListener = context
        }
        if (context is VoidListener) {
            dayFragmentListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment starts with its menu hidden.
        setMenuVisibility(false)
        datePosition = arguments!!.getInt(argDatePositionKey)
        filterInterviews = arguments!!.getBoolean(argFilterInterviewsKey, false)
    }

    override fun getScreenTitle(): String {
        return fragmentTag
    }

    /**
     * An empty day text is not stored; restoreState reads the missing key back as "".
     */
    override fun onSaveInstanceState(outState: Bundle) {

        /* Save current instance */
        outState.putParcelable(bundleCurrentWeekKey, daysOfAWeek)

        if (selectedDayText != ""){
            outState.putString(bundleCurrentDayTabKey, selectedDayText)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Returns early if the view is already destroyed. The old tabs, including the placeholders
     * from onViewCreated, are removed before setupWeekEvents rebuilds them.
     */
    override fun showEvents(eventList: ArrayList<Event>) {

        if (view == null) return

        /* Hide the loading indicator */
        setLoadingVisible(false)

        /* Clear the previous tab layout */
        requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).removeAllTabs()

        /* Setup fragments and event lists */
        setupWeekEvents(eventList)

        /* Update day fragment */
        if (notifyDayFragment) dayFragmentListener.onEvent()

        // The content view is shown before the optional selectDayTab, so
        // selectFirstDay/selectLastDay take the pager branch.
        showContent()

        if (pendingScroll) {
            selectDayTab()
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {

        super.setMenuVisibility(menuVisible)

        if (menuVisible) {
            view?.findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout)
        }
    }

    /**
     * The default argument reuses the stored filter, so a plain refresh keeps it. The request
     * spans the first to the fifth date, so dateList needs at least five entries.
     */
    fun getWeekEvents(filterInterviews: Boolean = this.filterInterviews) {

        this.filterInterviews = filterInterviews

        weekPresenter.loadAgenda(daysOfAWeek?.dateList!![0], daysOfAWeek?.dateList!![4], true, this.filterInterviews, null, null)
    }

    /**
     * Same view check as showEvents before the error is handled.
     */
    override fun showError(error: Error) {

        if (view == null) return

        /* Hide the loading indicator */
        setLoadingVisible(false)
        error?.let {
            handleError(it)
        }
    }

    /**
     * selectDayTab uses requireView; onResume comes after onViewCreated, so the view exists.
     */
    override fun onResume() {
        super.onResume()

        AlexiaTeacherApplication.instance?.firebaseAnalytics.also { firAnalytics ->
            firAnalytics?.setCurrentScreen(activity!!, ScreenKeys.agendaMainScreen,null )
        }

        selectDayTab()
    }

    /**
     * Set by the caller before events arrive so that showEvents applies the day selection.
     */
    fun setPendingScroll(pendingScroll: Boolean) {
        this.pendingScroll = pendingScroll
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_week, container, false)
    }

    /**
     * restoreState must run first because the placeholder tabs read dayList. The placeholders show
     * day names and numbers until showEvents replaces them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        restoreState(savedInstanceState)

        /* Create empty placeholder text at the tabs */
        repeat(daysOfAWeek?.dayList!!.size) {

            val weekItemLayout = LayoutInflater.from(context).inflate(R.layout.tab_week_item, requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout), false)

            weekItemLayout.findViewById<TextView>(ViewIds.dateTextView).text = getDayName(it)
            weekItemLayout.findViewById<TextView>(ViewIds.dayTextView).text = this.daysOfAWeek?.dayList!![it]

            requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).let { tabLayout ->

                tabLayout.addTab(tabLayout.newTab())
                tabLayout.getTabAt(it)!!.customView = weekItemLayout
            }
        }

        /* Setup swipe refresh listener */
        setupRefreshListeners()

        /* Populate timetable for the week */
        getWeekEvents(filterInterviews)

    }

    /**
     * Sets the title from the date at the tab's position and remembers the day label for
     * onSaveInstanceState; a null tab fails the cast to Int.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {

        this.monthAndYear = DateHelper.instance.getMonthNameFromDate(daysOfAWeek?.dateList!!, tab?.position as Int)

        tab?.customView?.findViewById<TextView?>(R.id.dayTextView)?.let {
            it.text?.let {
                selectedDayText = it.toString()
            }
        }

        baseActivityFragmentListener.onToolbarTitleChanged(this.monthAndYear, AgendaFragment.screenTitle)
    }

    override fun setPresenter(presenter: AgendaPresenter) {
        weekPresenter = presenter
    }

    /**
     * Order of choice: a tab whose label equals selectedDayText; else, if pendingScroll is set,
     * today; else the first or last day.
     */
    fun selectDayTab() {

        if (selectedDayText != "") {

            // The inclusive range reaches tabCount, for which getTabAt returns null, so the let
            // skips that index.
            for (i in 0..requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).tabCount) {

                requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).getTabAt(i)?.let {

                    if (it.customView?.findViewById<TextView?>(R.id.dayTextView)?.text == selectedDayText) {

                        onTabSelected(it)
                        it.select()
                        context?.let { it1 ->
                            it.customView?.findViewById<TextView?>(ViewIds.dayTextView)?.setTextColor(ContextCompat.getColor(it1, R.color.color_4))
                        }
                    }
                }
            }
        }
        else if (pendingScroll && daysOfAWeek != null) {

            hasSelectedToday = selectTodayTab()

            if (!hasSelectedToday) {

                if (scrollToFirstDay) {
                    selectFirstDay()
                } else {
                    selectLastDay()
                }

            }
        }
    }

    /**
     * Only refreshes the title; unlike onTabSelected it does not update selectedDayText.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

        this.monthAndYear = DateHelper.instance.getMonthNameFromDate(daysOfAWeek?.dateList!!, tab?.position as Int)
        baseActivityFragmentListener.onToolbarTitleChanged(this.monthAndYear, AgendaFragment.screenTitle)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
