/*
 * Shows one day's agenda events in a list, or an empty-state view when the list is empty. The
 * events arrive as a parcelable list in the arguments that newInstance sets, and onCreate reads
 * them. onViewCreated binds them to an EventsAdapter and scrolls to the first event flagged as the
 * current session. Row callbacks from the adapter open session detail, the students list or
 * interview cancellation for a result. onActivityResult only sets a flag, and the next onResume
 * asks the parent WeekFragment to reload the week's events.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.cancelInterview.CancelInterviewActivity
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.model.Event
import belritix.educaria.es.alexiaprofesores.presentation.model.Session
import belritix.educaria.es.alexiaprofesores.presentation.sessionDetail.SessionDetailActivity
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.StudentsListActivity
import belritix.educaria.es.alexiaprofesores.adapter.EventsAdapter
import belritix.educaria.es.alexiaprofesores.common.adapter.ExtendedSelectionListener
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class DayFragment : BaseFragment(), ExtendedSelectionListener {
	/**
	 * Null until onCreate reads it from the arguments, and null if the key is missing. Later
	 * methods dereference it with !!, so the fragment must be created through newInstance or with
	 * an equivalent bundle.
	 */
	private var eventList: ArrayList<Event>? = null
	private lateinit var dayAdapter: EventsAdapter
	/**
	 * Set in onActivityResult and consumed once in onResume.
	 */
	private var needsRefresh = false

	override fun getScreenTitle() = DayFragment.screenName

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_day, container, false)
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The layout manager must be set before setupAdapter runs, because setupAdapter scrolls
		// through it. With no layout manager, the safe call would skip the scroll silently.
		this.view!!.findViewById<RecyclerView>(ViewIds.dayRecyclerView).apply {
			layoutManager = LinearLayoutManager(requireContext())
		}

		setupAdapter()

		updateEmptyView()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		arguments?.let {
			eventList = it.getParcelableArrayList<Event>(DayFragment.argDayKey)
		}
	}

	/**
	 * Shows either the list or the empty view, never both. The empty view is bound to EMPTY_AGENDA
	 * before it is made visible.
	 */
	private fun updateEmptyView() {
		if (eventList!!.isEmpty()) {
			view!!.findViewById<RecyclerView>(ViewIds.dayRecyclerView).visibility = View.GONE
			view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.agendaEmptyView).bindViewModel(EmptyState.EMPTY_AGENDA)

			view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.agendaEmptyView).visibility = View.VISIBLE
		} else {
			view!!.findViewById<RecyclerView>(ViewIds.dayRecyclerView).visibility = View.VISIBLE
			view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.agendaEmptyView).visibility = View.GONE
		}
	}

	/**
	 * Does nothing when eventList is null or the fragment has no context. Each call builds a new
	 * adapter and replaces the old one, so refreshEvents re-renders the whole list.
	 */
	private fun setupAdapter() {
		eventList?.let {  events ->
			if (this.context != null) {
				this.dayAdapter = EventsAdapter(events, this, this.context!!)

				this.view!!.findViewById<RecyclerView>(ViewIds.dayRecyclerView).adapter = this.dayAdapter

				// Updates each event's session state in list order and stops at the first current
				// session; return leaves setupAdapter entirely. For example, with events [past,
				// current, future], indices 0 and 1 are updated, the list scrolls to 1, and index
				// 2 is not updated. isCurrentSession!! throws if it is still null after the
				// update.
				events.forEachIndexed { index, event ->
					DateHelper.updateSessionState(event)

					if (event.isCurrentSession!!) {
						this.view!!.findViewById<RecyclerView>(ViewIds.dayRecyclerView).layoutManager?.scrollToPosition(index)
						return
					}
				}
			}
		}
	}

	/**
	 * Position indexes eventList, which matches the rows because the adapter was built from the
	 * same list. The session guid must be non-null; the date extra is the key DateHelper builds
	 * from the event.
	 */
	override fun onToggle(position: Int) {
		val intent = Intent(context, SessionDetailActivity::class.java).apply {
			putExtra(SessionDetailActivity.extraGuidSession, eventList!![position].guidSession!!)
			putExtra(SessionDetailActivity.extraDate, DateHelper.buildSessionKey(eventList!![position]))
		}

		startActivityForResult(intent, sessionDetailRequestCode)
	}

	override fun onToggleAll(selectedItems: SparseBooleanArray) {
    }

	override fun onClear(position: Int) {
    }

	/**
	 * Rebinds the existing eventList and fetches no new data.
	 */
	fun refreshEvents() {
		this.setupAdapter()
	}

	/**
	 * Logs the roll-call screen event only when the application instance and its analytics object
	 * both exist; either way it then opens the students list.
	 */
	override fun onFirst(position: Int) {
		val firebaseAnalytics = AlexiaTeacherApplication.instance?.firebaseAnalytics
		if (firebaseAnalytics != null) {
			firebaseAnalytics.logEvent(ScreenKeys.agendaPassRollScreen, Bundle())
		}

		this.openStudentsList(position)
	}

	/**
	 * The event is cast to Session to read the subject name, so a non-Session row would throw
	 * here.
	 */
	private fun openStudentsList(position: Int) {
		val intent = Intent(context, StudentsListActivity::class.java).apply {
			putExtra(StudentsListActivity.extraGuidSession, eventList!![position].guidSession)
			putExtra(StudentsListActivity.extraGuidSubject, eventList!![position].guidSubject)
			putExtra(StudentsListActivity.extraDate, DateHelper.buildSessionKey(eventList!![position]))
			putExtra(StudentsListActivity.extraSubjectName, (eventList!![position] as Session).subjetName)
		}

		startActivityForResult(intent, studentsRequestCode)
	}

	/**
	 * Opens interview cancellation with the row's interview guid, under cancelRequestCode.
	 */
	override fun onSecond(position: Int) {
		val intent = Intent(context, CancelInterviewActivity::class.java).apply {
			putExtra(CancelInterviewActivity.getExtraInterviewId(), eventList!![position].guidInterview)
		}

		startActivityForResult(intent, cancelRequestCode)
    }

	/**
	 * The flag is cleared before the reload call, so one result triggers one reload. The cast
	 * requires this fragment to be a child of WeekFragment and throws otherwise.
	 */
	override fun onResume() {
		super.onResume()

		if (this.needsRefresh) {
			this.needsRefresh = false
			(this.parentFragment as WeekFragment).getWeekEvents()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// A cancel or the students list refreshes only when it returned RESULT_OK; session detail
		// refreshes whatever the result.
		if ((requestCode == DayFragment.cancelRequestCode || requestCode == DayFragment.studentsRequestCode) && resultCode == Activity.RESULT_OK) {
			this.needsRefresh = true
		}

		if (requestCode == DayFragment.sessionDetailRequestCode) {
			this.needsRefresh = true
		}
	}

    /**
     * The three request codes are distinct, so onActivityResult can tell which screen returned.
     */
    companion object {
	    private val sessionDetailRequestCode = 2
        private val studentsRequestCode = 1
        private val cancelRequestCode = 3
        private val argDayKey = "argDay"

	    private val screenName = "DayFragment"

	    /**
	     * Stores the list in the arguments under argDayKey. The default empty list produces the
	     * empty-state view.
	     */
	    fun newInstance(list: ArrayList<Event> = ArrayList()) : DayFragment {
		    return DayFragment().apply {
			    val args = Bundle()
			    args.putParcelableArrayList(argDayKey, list)
			    arguments = args
		    }
	    }
    }
}
