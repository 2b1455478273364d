/*
 * Hosts a five-day WeekView of agenda sessions and interviews, chosen by two flags passed to
 * newInstance and read back in onCreate. Once the view exists, WeekView calls MonthChangeAdapter
 * on each month change. The adapter stores newYear and newMonth here and calls loadEvents, which
 * shows the progress bar and asks the presenter for the previous, current and next month.
 * Responses come back through showEvents or showError, which hide the bar again. The refresh menu
 * item clears the presenter's events and recorded months, then loads again. attachPresenter must
 * run before any load, because presenter is lateinit.
 */
package belritix.educaria.es.alexiaprofesores.presentation.weekView

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.agenda.list.AgendaPresenter
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.common.adapter.CredentialsListener
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.fragment_week_view.*

import java.util.Calendar

class WeekViewFragment : BaseFragment(), WeekViewContract {

    override fun getScreenTitle(): String = fragmentTag

    /**
     * Assigned only by attachPresenter, which casts the AgendaPresenter it receives to
     * WeekViewView.
     */
    internal lateinit var presenter: WeekViewView

    private var showInterviews = false
    private var showSessions = false

    /**
     * Set only when the host context implements CredentialsListener. WeekDateInterpreter reads it
     * for every header it draws, so the host is expected to implement it.
     */
    lateinit var activityListener: CredentialsListener

    /**
     * The 1-based month (MonthChangeAdapter compares it with Calendar.MONTH + 1) and the year that
     * WeekView last asked for. loadEvents centers its three requests on them.
     */
    internal var newYear = 0
    internal var newMonth = 0

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is CredentialsListener) {
            activityListener = context
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_item_refresh) {
            refreshEvents()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun refreshEvents() {
        // Clears both presenter collections so that months already recorded are fetched again and
        // their events added anew. loadEvents is @Synchronized on this same fragment, and the
        // thread can re-enter that lock.
        synchronized(
                this@WeekViewFragment) {
            presenter.getSessionsByHour().clear()
            presenter.getEvents().clear()
            loadEvents()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        showInterviews = arguments!!.getBoolean(argShowInterview)
        showSessions = arguments!!.getBoolean(argShowSessions)
    }

    override fun showEvents() {
        // Callbacks can arrive after onDestroyView, and the synthetic weekView and progressBar
        // lookups need the fragment's view.
        if (view != null) {
            weekView.notifyDatasetChanged()
            setLoadingVisible(false)
        }
    }


    override fun setLoadingVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showError(error: Error) {
        if (view != null) {
            // Codes NINETY_EIGHT and THIRTEEN get no toast and no handleError; only the progress
            // bar is hidden.
            if (error?.errorCode != ErrorCode.NINETY_EIGHT.errorCode && error?.errorCode != ErrorCode.THIRTEEN.errorCode) {
                val message = ErrorCode.getMessage(error!!.errorCode!!, context!!)
                Log.d("WeekEventsError", message)
                showToast(message)
                handleError(error)
            }
            setLoadingVisible(false)
        }
    }

    override fun setPresenter(any: AgendaPresenter) {
        attachPresenter(any as AgendaPresenter)
    }

    override fun attachPresenter(presenter: AgendaPresenter) {
        this.presenter = presenter as WeekViewView
    }


    override fun onResume() {
        super.onResume()
        // The session calendar screen is reported whenever showSessions is set, whatever
        // showInterviews holds. Otherwise the interview screen is reported.
        if (showSessions) {
            AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.sessionMonthCalendarScreen, null)
        } else {
            AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.interviewMonthCalendarScreen, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_week_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar.bringToFront()
        setupWeekView()
        setupDateTimeInterpreter()
        setupMonthChangeListener()

    }

    private fun fetchEvents(year: Int, month: Int) {
        presenter.loadAgenda(DateHelper.instance.formatMonthStart(year, month),
            DateHelper.instance.formatMonthEnd(year, month), showSessions, showInterviews,
            null, null)
    }

    /**
     * Takes the month before the year, the reverse of fetchEvents. Requests wrap across years:
     * month 1 of 2024 loads 12/2023, 1/2024 and 2/2024. Month 12 of 2024 loads 11/2024, 12/2024
     * and 1/2025. Month 6 loads 5, 6 and 7 of the same year.
     */
    private fun loadAdjacentMonths(month: Int, year: Int) {
        when (month) {
            1 -> {
                fetchEvents(year - 1, 12)
                fetchEvents(year, month)
                presenter.loadAgenda(DateHelper.instance.formatMonthStart(year, month + 1),
                    DateHelper.instance.formatMonthEnd(year, month + 1), showSessions, showInterviews,
                    null, null)
            }
            12 -> {
                presenter.loadAgenda(DateHelper.instance.formatMonthStart(year, month - 1),
                    DateHelper.instance.formatMonthEnd(year, month - 1), showSessions, showInterviews,
                    null, null)
                fetchEvents(year, month)
                presenter.loadAgenda(DateHelper.instance.formatMonthStart(year + 1, 1),
                    DateHelper.instance.formatMonthEnd(year + 1, 1), showSessions, showInterviews,
                    null, null)
            }
            else -> {
                fetchEvents(year, month - 1)
                fetchEvents(year, month)
                fetchEvents(year, month + 1)
            }
        }
    }

    @Synchronized
    internal fun loadEvents() {
        setLoadingVisible(true)
        // The progress bar is shown once for all three requests and hidden by whichever response
        // first reaches showEvents or showError.
        loadAdjacentMonths(newMonth, newYear)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater!!.inflate(R.menu.calendar_menu, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupDateTimeInterpreter() {
        weekView.setDateTimeInterpreter(WeekDateInterpreter(this))
    }

    private fun setupWeekView() {
        val sDate = Calendar.getInstance()
        // Moves today to the Monday of the current week, as the Calendar's week settings define
        // it. With five visible days, the view then shows Monday to Friday.
        sDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        weekView.numberOfVisibleDays = 5
        weekView.goToDate(sDate)
    }


    private fun setupMonthChangeListener() {
        weekView.setMonthChangeListener(
                MonthChangeAdapter(this))
    }


    companion object {

        /**
         * Bundle keys for the two flags that newInstance writes and onCreate reads. onCreate
         * requires these arguments, so create the fragment through newInstance.
         */
        private const val argShowInterview = "ArgShowInterview"
        private const val argShowSessions = "ArgShowSessions"
        private const val fragmentTag = "WeekViewFragment"


        fun newInstance(showInterviews: Boolean, showSessions: Boolean) =
                WeekViewFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(argShowInterview, showInterviews)
                        putBoolean(argShowSessions, showSessions)
                    }
                }

        fun getFragmentTag(): String {
            return fragmentTag
        }

    }

}
