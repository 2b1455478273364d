/*
 * Interview-creation step that lists open time slots grouped by date and remembers which one the
 * user picked. onViewCreated wires the RecyclerView, scroll paging and two swipe-refresh layouts,
 * resets the selection and asks the presenter to refresh. The presenter answers through
 * showSchedules or showError. showSchedules builds the adapter only when asked to, otherwise just
 * notifies it, and switches between the list and error layouts depending on whether any group came
 * back. The selection lives in scheduleActive, and SchedulesScrollListener shares loadingMore and
 * linearLayoutManager to drive paging.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.adapter.ScheduleAdapter
import belritix.educaria.es.alexiaprofesores.common.adapter.ScheduleSelectListener
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseInterviewFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseInterviewCommunicationInformation
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Schedule
import belritix.educaria.es.alexiaprofesores.presentation.model.ScheduleInterviewCommunicationInformation
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import java.util.Calendar
import java.util.TreeMap

class SchedulesListFragment:BaseInterviewFragment(), SchedulesListView, ScheduleSelectListener {

    companion object {

        private var TAG = "SchedulesListFragment"

        fun newInstance() = SchedulesListFragment()

        /**
         * Kept in the companion, so every instance shares it. toggleErrorView sets it to false
         * while the error layout is shown, and isListVisible reports it.
         */
        private var showNextButton = true

        fun isListVisible() = showNextButton

    }

    /**
     * setPresenter must run before onViewCreated, which calls presenter.refresh(). Otherwise the
     * lateinit access throws.
     */
    internal lateinit var presenter : SchedulesListPresenter
    /**
     * Assigned only in setupAdapter, so the first showSchedules call must pass shouldSetupAdapter
     * as true.
     */
    private lateinit var adapter : ScheduleAdapter
    /**
     * True while a next-page request is pending. The scroll listener sets it and showSchedules
     * clears it, which keeps loadNextPage from firing twice.
     */
    internal var loadingMore = false
    internal var linearLayoutManager: LinearLayoutManager? = null
    /**
     * The selected slot. A blank id counts as no selection in getInterviewInformation.
     */
    internal var scheduleActive = Schedule()

    override fun getScreenTitle() = TAG

    override fun refreshView() {
    }

    override fun getInterviewInformation() : BaseInterviewCommunicationInformation {
        // A selection is recognised only by a non-blank id. Anything else yields a failed result
        // with a localized reason.
        if(scheduleActive.id.isNotBlank()) {
            val scheduleId = scheduleActive.id
            val updatedDate = scheduleActive.date
            return ScheduleInterviewCommunicationInformation(
                    success = true,
                    reason = "",
                    guidSchedule = scheduleId,
                    date = updatedDate
            )
        } else {
            val BadInterviewMsg = getString(R.string.new_interview_no_schedule_selected)
            return ScheduleInterviewCommunicationInformation(
                    success = false,
                    reason = BadInterviewMsg
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_schedules_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupRefresh()
        setupEmptyView()

        // Cleared before the first load, so the adapter built from this load receives a fresh
        // selection object.
        scheduleActive = Schedule()
        presenter.refresh()
    }

    private fun setupEmptyView() {
        view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.scheduleListEmptyView).bindViewModel(EmptyState.EMPTY_SCHEDULE_LIST)
    }

    private fun setupRecyclerView(){
        // Created before the scroll listener is added, since that listener reads this manager to
        // decide when to page.
        linearLayoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(ViewIds.scheduleListRecyclerView).layoutManager = linearLayoutManager
        view!!.findViewById<RecyclerView>(ViewIds.scheduleListRecyclerView).addOnScrollListener(SchedulesScrollListener(this))
    }

    private fun setupRefresh() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.scheduleListSwipeRefresh).setOnRefreshListener(ScheduleRefreshListener(this))
        // Both layouts get the same reset-and-refresh behaviour, because toggleErrorView shows
        // only one of them at a time.
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.scheduleListErrorSwipeRefresh).setOnRefreshListener(ScheduleErrorRefreshListener(this))

        view!!.findViewById<SwipeRefreshLayout>(ViewIds.scheduleListSwipeRefresh).setColorSchemeResources(
                R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent
        )

        view!!.findViewById<SwipeRefreshLayout>(ViewIds.scheduleListErrorSwipeRefresh).setColorSchemeResources(
                R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent
        )
    }

    /**
     * Both spinners are stopped, since the refresh may have started from either layout.
     */
    private fun stopRefreshing() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.scheduleListSwipeRefresh).isRefreshing = false
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.scheduleListErrorSwipeRefresh).isRefreshing = false
    }


    /**
     * Swaps which swipe layout is visible and updates the shared showNextButton flag to match.
     */
    private fun toggleErrorView(show: Boolean) {
        if (show) {
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.scheduleListSwipeRefresh).visibility = View.GONE
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.scheduleListErrorSwipeRefresh).visibility = View.VISIBLE
            showNextButton = false
        } else {
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.scheduleListErrorSwipeRefresh).visibility = View.GONE
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.scheduleListSwipeRefresh).visibility = View.VISIBLE
            showNextButton = true
        }
    }

    override fun setPresenter(presenter: SchedulesListPresenter) {
        this.presenter = presenter
    }

    override fun showSchedules(schedulesGroupList: TreeMap<Calendar, ArrayList<Schedule>>, keys: ArrayList<Calendar>, shouldSetupAdapter: Boolean) {
        // Results that arrive while view is null are dropped, including stopping the spinners.
        if (view != null ) {
            // Only a first page (or a refresh) rebuilds the adapter. Later pages keep the existing
            // adapter and just notify it.
            if(shouldSetupAdapter)
                setupAdapter(schedulesGroupList,keys)

            adapter.notifyDataSetChanged()
            // An empty group map switches to the error layout and turns showNextButton off, and a
            // non-empty one switches back.
            toggleErrorView(schedulesGroupList.isEmpty())
            loadingMore = false
            stopRefreshing()
        }
    }

    private fun setupAdapter(schedulesGroupList: TreeMap<Calendar, ArrayList<Schedule>>, keys: ArrayList<Calendar>){
        // The adapter receives the current scheduleActive and this fragment as its
        // ScheduleSelectListener, so picks return through onScheduleSelected.
        adapter = ScheduleAdapter(schedulesGroupList,keys,scheduleActive,context!!, this)
        view!!.findViewById<RecyclerView>(ViewIds.scheduleListRecyclerView).adapter = adapter
    }

    override fun showError(error: Error) {
        if (view != null) {
            stopRefreshing()
            toggleErrorView(true)
            // errorCode must hold a non-null Int for this cast to succeed.
            val errorCode = error.errorCode as Int
            val errorMessage = ErrorCode.getMessage(errorCode, context!!)

            Log.d("ScheduleListError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun onScheduleSelected(schedule: Schedule) {
        // Replaces the field's reference only. The object handed to the adapter in setupAdapter is
        // not changed by this assignment.
        scheduleActive = schedule
    }
}
