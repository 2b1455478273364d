package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.adapter.InterviewsAdapter
import belritix.educaria.es.alexiaprofesores.agenda.list.AgendaFragment
import belritix.educaria.es.alexiaprofesores.common.adapter.CredentialsListener
import belritix.educaria.es.alexiaprofesores.common.adapter.OtherTripleListener
import belritix.educaria.es.alexiaprofesores.common.adapter.TextCallback
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.cancelInterview.CancelInterviewActivity
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.interviewDetail.InterviewDetailActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Interview
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.NewInterviewActivity
import belritix.educaria.es.alexiaprofesores.presentation.weekView.WeekViewActivity
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys as ScreenNames

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

/**
 * Interview List Screen
 * Displays either current scheduled interviews or requested interviews
 *
 * It implements the base view in order to display whatever message is needed during the screen life cycle
 * It calls the presenter to obtain the information from the back end
 */
class InterviewListFragment : BaseFragment(), InterviewListView, OtherTripleListener {

    /**
     * Presenter to call the back end
     */
    internal lateinit var presenter: InterviewListPresenter

    /**
     * Element that holds the information to show for each interview
     */
    private lateinit var adapter: InterviewsAdapter

    /**
     * List of interviews to show
     */
    private lateinit var interviewList: ArrayList<Interview>

    /**
     * Linear Layout Manager for the RecyclerView
     */
    var layoutManager: LinearLayoutManager? = null
        private set

    /**
     * Student Id
     */
    private var studentId: String? = null

    /**
     * Callbacks to communicate the title to the parent activity
     */
    private lateinit var baseActivityFragmentListener: CredentialsListener
    /**
     * Both listeners are assigned only when the host implements the matching interface, so any use
     * must first check the host type, as updateTitle does, or the lateinit access throws.
     */
    private lateinit var interviewListActivyListener: TextCallback
    /**
     * Set while a next page request from the scroll listener is outstanding and cleared in
     * showInterviews, so further scrolling does not request the same page again.
     */
    internal var loadRequested = false

    /**
     * Filter to apply on the list, either for scheduled or requested interviews
     * 1 stands for requested interviews, 2 for scheduled ones
     */
    internal var statusFilter: Int = 1

    /**
     * Tag used to identify the screen
     */
    override fun getScreenTitle(): String {
        return FRAGMENT_TAG
    }

    /**
     * Init method
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true)
        readArguments()
    }

    /**
     * Reads the arguments passed in to the fragment
     * They can be, for instance, to restrict the interview list to a particular student
     * This parameter is required in order to, later on, scheduled new interviews for this student if needed
     */
    private fun readArguments() {
        // Without the argument studentId stays null. New interviews then open without a preset
        // student, and onResume reports the main interviews screen.
        if(arguments?.getString(ARG_STUDENT_ID) != null) {
            studentId = arguments!!.getString(ARG_STUDENT_ID)
        }
    }

    /**
     * Handles the selected menu option
     */
    @SuppressLint("InvalidAnalyticsName")
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId) {
            R.id.requested_interviews -> {
                // Switching filter resets the empty view and title, then reloads the list for the
                // new filter.
                statusFilter = 1
                loadInterviews()
            }
            R.id.scheduled_interviews -> {
                statusFilter = 2
                loadInterviews()
            }
            R.id.newInterview -> {
                AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenNames.requestInterviewStudentDetailScreen, Bundle())
                if(studentId != null) {
                    val newInterviewIntent = Intent(context, NewInterviewActivity::class.java)
                    newInterviewIntent.putExtra(NewInterviewActivity.extraStudentIdKey, studentId)
                    startActivityForResult(newInterviewIntent, REQUEST_NEW_INTERVIEW)
                } else {
                    startActivityForResult(Intent(context, NewInterviewActivity::class.java), REQUEST_NEW_INTERVIEW)
                }
            }
            R.id.calendar -> {
                val intent = Intent(context, WeekViewActivity::class.java)
                intent.putExtra(WeekViewActivity.extraShowInterviewsKey, true)
                intent.putExtra(WeekViewActivity.extraShowSessionsKey, false)
                // onActivityResult does not reload the list for this request code.
                startActivityForResult(intent, AgendaFragment.requestWeekView)
            }
        }
        // Handled items still return the superclass result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Creates the fragment menu
     */
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.interviews_list_menu, menu)
    }

    /**
     * Function to show a loading error
     */
    override fun showLoadError(error: Error) {
        // Results that arrive after the view is destroyed are dropped. Inside the block the
        // context is dereferenced with !!, so it must still be attached.
        view?.let {
            setLoadingVisible(false)
            // errorCode must hold an Int, or this cast throws.
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, this.context!!)
            Log.d("InterviewsListError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    /**
     * Function to show action error
     */
    override fun showActionError(error: Error) {
        view?.let {
            hideRefreshing()
            // Switches to the error container, whose own pull to refresh (ErrorRefreshListener)
            // retries the load.
            toggleErrorView(true)
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, this.context!!)
            Log.d("InterviewsListError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
            setLoadingVisible(false)
        }
    }

    /**
     * Creation of the view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_interview_list, container, false)
    }

    /**
     * Post creation of the view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRefreshLayouts()
        // The presenter must be bound through setPresenter before the view is created, or this
        // lateinit access throws.
        loadInterviews()
    }

    /**
     * Binds a presenter
     */
    override fun setPresenter(presenter: InterviewListPresenter) {
        this.presenter = presenter
    }

    /**
     * Keeps the parent as title listener, if it implements the callbacks
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is CredentialsListener) {
            baseActivityFragmentListener = context
        }
        if(context is TextCallback) {
            interviewListActivyListener = context
        }
    }

    /**
     * Sets up the RecyclerView
     */
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        // layoutManager is assigned before the scroll listener is added, because the listener
        // reads it with !! on every scroll.
        view!!.findViewById<RecyclerView>(ViewIds.interviewListRecyclerView).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(ViewIds.interviewListRecyclerView).addOnScrollListener(InterviewListScrollListener(this))
    }

    /**
     * Sets up the SwipeRefreshView
     */
    private fun setupRefreshLayouts() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.interviewListSwipeRefresh).setOnRefreshListener(RefreshListener(this))
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.interviewListErrorSwipeRefresh).setOnRefreshListener(ErrorRefreshListener(this))
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.interviewListSwipeRefresh).setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent)
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.interviewListErrorSwipeRefresh).setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent)
    }

    /**
     * Common actions that need to be kept synchronized once the returning of each activity has finished
     * The list might need to refresh according to the items shown
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these three request codes trigger a reload, and only with RESULT_OK. A cancelled
        // child screen leaves the list unchanged.
        if(requestCode == REQUEST_CANCEL_INTERVIEW || requestCode == REQUEST_DETAIL_INTERVIEW || requestCode == REQUEST_NEW_INTERVIEW) {
            if(resultCode == Activity.RESULT_OK) {
                // Reloads the current filter as loadInterviews does, but keeps the empty view and
                // title as they are.
                presenter.loadFirstPage(statusFilter)
            }
        }
    }

    /**
     * Hides the refreshing
     */
    private fun hideRefreshing() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.interviewListSwipeRefresh).isRefreshing = false
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.interviewListErrorSwipeRefresh).isRefreshing = false
    }

    /**
     * Reloads the list of the interviews according to the selected filter
     * It loads the first page of the backend
     */
    private fun loadInterviews() {
        // The empty view is bound before the request, so an empty result shows the message for the
        // filter being loaded.
        showEmptyView()
        updateTitle()
        presenter.loadFirstPage(statusFilter)
    }

    /**
     * Notifies the listener about a title update
     */
    private fun updateTitle() {
        if(statusFilter == 1) {
            // This type check keeps the code away from a listener that onAttach never assigned.
            // Before attach, context is null and every branch is skipped.
            if (context is CredentialsListener) {
                baseActivityFragmentListener.onToolbarTitleChanged(
                        getString(R.string.interviews_list_requested_interviews),
                        FRAGMENT_TAG
                )
            }
            if (context is TextCallback) {
                interviewListActivyListener.onText(
                        getString(R.string.interviews_list_requested_interviews)
                )
            }
        } else if(statusFilter == 2) {
            if (context is CredentialsListener) {
                baseActivityFragmentListener.onToolbarTitleChanged(
                        getString(R.string.interviews_list_scheduled_interviews),
                        FRAGMENT_TAG
                )
            }
            if (context is TextCallback) {
                interviewListActivyListener.onText(
                        getString(R.string.interviews_list_scheduled_interviews)
                )
            }
        }
    }

    /**
     * Triggers the right view to be displayed for the time being
     */
    private fun toggleErrorView(show: Boolean) {
        if(show) {
            view!!.findViewById<ViewGroup>(ViewIds.interviewListSwipeRefresh).visibility = ViewGroup.GONE
            view!!.findViewById<ViewGroup>(ViewIds.interviewListErrorSwipeRefresh).visibility = ViewGroup.VISIBLE
        } else {
            view!!.findViewById<ViewGroup>(ViewIds.interviewListErrorSwipeRefresh).visibility = ViewGroup.GONE
            view!!.findViewById<ViewGroup>(ViewIds.interviewListSwipeRefresh).visibility = ViewGroup.VISIBLE
        }
    }

    /**
     * Shows or hides the empty view in accordance with the filter applied
     */
    private fun showEmptyView() {
        // Any value other than 1 gets the scheduled message.
        if(statusFilter == 1) {
            view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.interviewListEmptyView).bindViewModel(EmptyState.EMPTY_INTERVIEWS_REQUESTED_LIST)
        } else {
            view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.interviewListEmptyView).bindViewModel(EmptyState.EMPTY_INTERVIEWS_SCHEDULED_LIST)
        }
    }

    /**
     * Sets up a new adapter for the list
     */
    private fun setupAdapter(interviews: ArrayList<Interview>) {
        adapter = InterviewsAdapter(interviews, this, this.context!!)
        view!!.findViewById<RecyclerView>(ViewIds.interviewListRecyclerView).adapter = adapter
    }

    /**
     * Shows every interview returned by the back end
     */
    override fun showInterviews(interviewsList: ArrayList<Interview>, refreshAdapter: Boolean) {
        view?.let {
            // Kept so the item callbacks (onFirst, onSecond, onThird) can map adapter positions
            // back to interviews.
            interviewList = interviewsList
            // With false the existing adapter is only notified. The first call must therefore pass
            // true, or the lateinit adapter throws.
            if(refreshAdapter) {
                setupAdapter(interviewsList)
            }
            adapter.notifyDataSetChanged()
            // An empty result switches to the error container rather than showing an empty list.
            toggleErrorView(interviewsList.isEmpty())
            // Re-enables the scroll listener's next page request.
            loadRequested = false
            hideRefreshing()
            setLoadingVisible(false)
        }
    }

    /**
     * Reloads the list and notifies that the interview has been accepted
     */
    override fun showInterviewAccepted() {
        view?.let {
            setLoadingVisible(false)
            // Reloads the current filter, then shows the confirmation toast.
            presenter.loadFirstPage(statusFilter)
            Toast.makeText(context, getString(R.string.interviews_list_accepted_interview), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles the cancellation of an interview
     */
    override fun onFirst(position: Int) {
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenNames.cancelInterviewListScreen, Bundle())
        val cancelInterviewIntent = Intent(context, CancelInterviewActivity::class.java)
        // position indexes interviewList, so it must match the list the adapter was last given in
        // showInterviews.
        cancelInterviewIntent.putExtra(CancelInterviewActivity.getExtraInterviewId(), interviewList[position].guidInterview)
        startActivityForResult(cancelInterviewIntent, REQUEST_CANCEL_INTERVIEW)
    }

    /**
     * Handles showing a particular interview
     */
    override fun onSecond(position: Int) {
        val detailIntent = Intent(context, InterviewDetailActivity::class.java)
        detailIntent.putExtra(InterviewDetailActivity.extraGuidInterview, interviewList[position].guidInterview)
        // Values other than 1 and 2 leave ARG_IS_SCHEDULED unset.
        if(statusFilter == 1) {
            detailIntent.putExtra(InterviewDetailActivity.extraGuidInterviewModeScheduled, false)
        } else if(statusFilter == 2) {
            detailIntent.putExtra(InterviewDetailActivity.extraGuidInterviewModeScheduled, true)
        }
        startActivityForResult(detailIntent, REQUEST_DETAIL_INTERVIEW)
    }

    /**
     * Handles the acceptation of an interview
     */
    override fun onThird(position: Int) {
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenNames.approveInterviewListScreen,Bundle())
        // The indicator stays visible until a later presenter callback (showInterviewAccepted,
        // showInterviews or an error) hides it.
        setLoadingVisible(true)
        presenter.acceptInterview(interviewList[position].guidInterview)
    }

    /**
     * Factory methods to create the fragment
     */
    companion object {
        /**
         * Also passed with the title in updateTitle.
         */
        private const val FRAGMENT_TAG = "InterviewListFragment"
        private const val ARG_STUDENT_ID = "ArgStudentId"
        /**
         * These codes must stay distinct from each other and from AgendaFragment.requestWeekView, because
         * onActivityResult tells results apart only by request code.
         */
        private const val REQUEST_NEW_INTERVIEW = 104
        private const val REQUEST_DETAIL_INTERVIEW = 103
        private const val REQUEST_CANCEL_INTERVIEW = 102

        fun createFragment(): InterviewListFragment {
            return InterviewListFragment()
        }

        fun getFragmentTag(): String {
            return FRAGMENT_TAG
        }

        /**
         * The only factory that sets ARG_STUDENT_ID. createFragment leaves studentId null.
         */
        fun newInstance(studentId: String): InterviewListFragment {
            val fragment = createFragment()
            val arguments = Bundle()
            arguments.putString(ARG_STUDENT_ID, studentId)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Updates the title when the fragment becomes visible
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Lets the page that becomes visible in a pager retitle the host. If this is called before
        // attach, updateTitle does nothing because context is null.
        if(userVisibleHint) {
            updateTitle()
        }
    }

    /**
     * Reports the current screen to analytics
     */
    override fun onResume() {
        super.onResume()
        if(studentId != null) {
            // activity!! relies on the fragment being attached, which holds during onResume.
            AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenNames.studentInterviewsScreen, null)
        } else {
            AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenNames.interviewsMainScreen, null)
        }
    }
}
