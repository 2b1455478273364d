/*
 * Shows one student's incidences as a paged list, with an empty state and pull-to-refresh. The
 * presenter must be set through setPresenter before onViewCreated, which calls reload. The
 * presenter then calls back showIncidences or showError, and the fragment keeps the latest page
 * object, rebuilds the adapter over its list and picks the list or empty layout in updateContent.
 * IncidencesScrollListener reads layoutManager, writes the scroll counters and
 * loadTriggerPosition, and calls loadMoreIncidences or removeFooter. Opening an item starts
 * IncidenceDetailActivity for a result, and an OK result reloads everything on the next onResume.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.adapter.StudentIncidencesAdapter
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.incidenceDetail.IncidenceDetailActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidencesListByStudent
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.StudentDetailListActivity
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

class StudentIncidencesFragment : BaseFragment(), StudentIncidencesView, SelectionListener {

    private lateinit var presenter: StudentIncidencesPresenter
    private lateinit var adapter: StudentIncidencesAdapter
    /**
     * Shared with IncidencesScrollListener, which reads child counts and the first visible
     * position from it.
     */
    internal val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    /**
     * Latest page received from the presenter. Its incidencesList is the same list the adapter
     * displays, so edits to it show after notifyDataSetChanged.
     */
    internal var incidencesListByStudent: IncidencesListByStudent? = null
    /**
     * Set by onActivityResult and consumed in onResume, so the reload runs once the fragment is
     * visible again.
     */
    private var needsRefresh = false
    /**
     * These three counters are written by IncidencesScrollListener on every downward scroll and
     * only compared there.
     */
    internal var visibleItemCount: Int = 0
    internal var totalItemCount: Int = 0
    internal var firstVisibleItem: Int = 0
    /**
     * Position to scroll to after a further page is shown. It is set to the list size minus 3 just
     * before loadMoreIncidences.
     */
    internal var loadTriggerPosition: Int = 0

    companion object {

        val TAG: String = "IncidenceStudentDetailListFragment"
        val ARG_STUDENT_NAME = "ArgStudentName"
        val ARG_STUDENT_ID = "ArgStudentId"
        val ARG_STUDENT_COURSE = "ArgStudentCourse"
        /**
         * Request code used when opening an incidence detail.
         */
        val REQUEST_DETAIL_UPDATE = 102

        /**
         * The three strings are stored in the arguments so they survive fragment recreation.
         * onToggle later forwards the id, name and course to the detail screen.
         */
        fun newInstance(studentId: String, studentName: String, studentCourse: String): StudentIncidencesFragment {
            val fragment = StudentIncidencesFragment()
            val args = Bundle()
            args.putString(ARG_STUDENT_ID, studentId)
            args.putString(ARG_STUDENT_NAME, studentName)
            args.putString(ARG_STUDENT_COURSE, studentCourse)
            fragment.arguments = args
            return fragment
        }

    }

    override fun getScreenTitle(): String {
        return TAG
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_student_detail_incidences_list, container, false)
    }

    override fun setPresenter(presenter: StudentIncidencesPresenter) {
        this.presenter = presenter
    }

    /**
     * Also reports the screen to Firebase Analytics whenever it becomes visible, if the
     * application instance and its analytics object exist.
     */
    override fun onResume() {

        super.onResume()

        val application = AlexiaTeacherApplication.instance
        val firebaseAnalytics = application?.firebaseAnalytics
        val screenName = ScreenKeys.studentIncidentsScreen
        firebaseAnalytics?.setCurrentScreen(activity!!, screenName, null)

        if (needsRefresh) {
            reload()
            needsRefresh = false
        }
    }

    /**
     * Listeners are attached before the first load. reload needs the presenter, so setPresenter
     * must already have run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupScrollListener()
        setupSwipeRefresh()
        reload()

        view.findViewById<RecyclerView>(ViewIds.studentDetailIncidencesListRecyclerView)
                .layoutManager = layoutManager

    }

    /**
     * Any request code with RESULT_OK marks the list stale; other results leave it as is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            needsRefresh = true

        }

    }

    /**
     * Ignored once the view is gone. In both branches a new adapter is built over the new list;
     * for later pages the recycler then jumps to loadTriggerPosition. The footer is dropped when
     * the presenter marks this page as the last.
     */
    override fun showIncidences(incidencesListByStudent: IncidencesListByStudent, isFirstPage: Boolean) {

        if (view != null) {

            this.incidencesListByStudent = incidencesListByStudent

            this.incidencesListByStudent?.let {

                if (isFirstPage) {

                    setupAdapter()

                } else {

                    setupAdapter()
                    view!!.findViewById<RecyclerView>(ViewIds.studentDetailIncidencesListRecyclerView)
                            .scrollToPosition(loadTriggerPosition)
                    adapter.notifyDataSetChanged()

                }

                if (it.isLastPage) {

                    removeFooter()

                }

            }

            updateContent()
            setLoadingVisible(false)

        }

    }

    /**
     * errorCode must hold an Int, or the cast throws. Any previously loaded list stays in place,
     * because updateContent still uses incidencesListByStudent.
     */
    override fun showError(error: Error) {

        if (view != null) {

            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, requireContext())

            Log.d("StudentsBySessionError", errorMessage)

            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
            updateContent()
            setLoadingVisible(false)

        }

    }

    /**
     * A non-empty list shows the list layout. An empty list, or no page yet, shows the empty
     * state, which also stops both refresh spinners.
     */
    private fun updateContent() {

        incidencesListByStudent?.let {

            if (it.incidencesList!!.isNotEmpty()) {

                showListState()
                hideRefreshing()

            } else {

                showEmptyState()

            }

        } ?: run {

            showEmptyState()

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Full reload through presenter.start, used on first display, both swipe refreshes and after a
     * detail screen reports a change.
     */
    internal fun reload() {

        setLoadingVisible(true)
        presenter.start()

    }

    internal fun loadMoreIncidences() {

        setLoadingVisible(true)
        presenter.loadMore()

    }

    /**
     * position indexes the current incidencesList, so it must match the adapter's row. The result
     * comes back through onActivityResult under REQUEST_DETAIL_UPDATE.
     */
    override fun onToggle(position: Int) {

        val incidenceDetailIntent = Intent(context, IncidenceDetailActivity::class.java)
        incidenceDetailIntent.putExtra(IncidenceDetailActivity.EXTRA_DATE, incidencesListByStudent?.incidencesList?.get(position)?.date)
        incidenceDetailIntent.putExtra(StudentDetailListActivity.getExtraGuidStudent, arguments?.getString(ARG_STUDENT_ID))
        incidenceDetailIntent.putExtra(IncidenceDetailActivity.EXTRA_SUBJECT_ID, incidencesListByStudent?.incidencesList?.get(position)?.subjectId)
        incidenceDetailIntent.putExtra(StudentDetailListActivity.getExtraStudentUrl, incidencesListByStudent?.urlPicture)
        incidenceDetailIntent.putExtra(IncidenceDetailActivity.EXTRA_SESSION_INCIDENCE_ID, incidencesListByStudent?.incidencesList?.get(position)?.sessionIncidenceId)
        incidenceDetailIntent.putExtra(StudentDetailListActivity.getExtraStudentName, arguments?.getString(ARG_STUDENT_NAME))
        incidenceDetailIntent.putExtra(StudentDetailListActivity.getExtraStudentCourse, arguments?.getString(ARG_STUDENT_COURSE))
        startActivityForResult(incidenceDetailIntent, REQUEST_DETAIL_UPDATE)

    }

    override fun onToggleAll(selectedItems: SparseBooleanArray) {


    }

    override fun onClear(position: Int) {

    }

    /**
     * Removes the last item only when it is flagged as a footer; an empty list or non-footer tail
     * is left alone. Example: 21 items with a footer at index 20 leaves 20 items. A null isFooter
     * on the last item throws.
     */
    internal fun removeFooter() {

        incidencesListByStudent?.incidencesList?.let {

            if (it.size > 0) {

                val lastPos = it.size - 1

                if (it[lastPos].isFooter!!) {

                    it.removeAt(lastPos)
                    incidencesListByStudent?.incidencesList = it
                    adapter.notifyDataSetChanged()

                }

            }

        }

    }

    /**
     * Called from onViewCreated, where view is non-null.
     */
    private fun setupScrollListener() {

        val recyclerView = view!!.findViewById<RecyclerView>(ViewIds.studentDetailIncidencesListRecyclerView)
        recyclerView.addOnScrollListener(IncidencesScrollListener(this))

    }

    /**
     * The empty view lives inside the error swipe layout, so pulling it down reloads through
     * ErrorRefreshListener.
     */
    private fun showEmptyState() {

        val recyclerView = view!!.findViewById<RecyclerView>(ViewIds.studentDetailIncidencesListRecyclerView)
        recyclerView.visibility = View.GONE

        val emptyView = view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.studentDetailIncidencesListEmptyView)
        emptyView.bindViewModel(EmptyState.EMPTY_INCIDENCES_LIST_BY_STUDENT)

        val errorSwipeRefresh = view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentDetailIncidencesListErrorSwipeRefresh)
        errorSwipeRefresh.visibility = View.VISIBLE

        hideRefreshing()

    }

    /**
     * Two swipe layouts exist: one wraps the list and one wraps the empty view. Both reload, and
     * only one is visible at a time.
     */
    private fun setupSwipeRefresh() {

        val emptyView = view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.studentDetailIncidencesListEmptyView)
        emptyView.bindViewModel(EmptyState.EMPTY_INCIDENCES_LIST_BY_STUDENT)

        val swipeRefresh = view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentDetailIncidencesListSwipeRefresh)
        swipeRefresh.setOnRefreshListener(RefreshListener(this))
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent)

        val errorSwipeRefresh = view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentDetailIncidencesListErrorSwipeRefresh)
        errorSwipeRefresh.setOnRefreshListener(ErrorRefreshListener(this))
        errorSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent)

    }

    private fun hideRefreshing() {

        val errorSwipeRefresh = view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentDetailIncidencesListErrorSwipeRefresh)
        errorSwipeRefresh.isRefreshing = false

        val swipeRefresh = view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentDetailIncidencesListSwipeRefresh)
        swipeRefresh.isRefreshing = false

    }

    /**
     * Hides the empty/error layout and shows the list layout with its recycler.
     */
    private fun showListState() {

        var swipeRefresh = view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentDetailIncidencesListErrorSwipeRefresh)
        swipeRefresh.visibility = View.GONE

        swipeRefresh = view!!.findViewById(ViewIds.studentDetailIncidencesListSwipeRefresh)
        swipeRefresh.visibility = View.VISIBLE

        view!!.findViewById<RecyclerView>(ViewIds.studentDetailIncidencesListRecyclerView).visibility = View.VISIBLE

    }

    /**
     * The adapter receives the page's own list, which must be an ArrayList or the cast throws.
     * Rebuilding it for every page replaces the previous adapter entirely.
     */
    private fun setupAdapter() {

        val incidences = incidencesListByStudent!!.incidencesList

        incidences!!.let {

            adapter = StudentIncidencesAdapter(it as ArrayList, this, requireContext())
            val recyclerView = view!!.findViewById<RecyclerView>(ViewIds.studentDetailIncidencesListRecyclerView)
            recyclerView.adapter = adapter

        }

    }

}
