/*
 * Shows a student's marks in a list, using two pull-to-refresh containers: one wraps the list and
 * one wraps an empty-state view. After the view is created, the fragment wires both refresh
 * listeners and asks the presenter to load, and the presenter answers through showMarks or
 * showError. showMarks stores the list, builds a fresh adapter and chooses which container is
 * visible. showError keeps the last list, shows a toast and passes the error to handleError. The
 * presenter must be set through setPresenter before onViewCreated, because loadMarks uses it
 * without a check.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.marks

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.adapter.MarkAdapter
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Mark
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import kotlinx.android.synthetic.main.fragment_student_detail_list.*

class MarksListFragment: BaseFragment(), MarksView {

    private lateinit var presenter: MarksPresenter
    private lateinit var adapter: MarkAdapter
    // Null until the first successful load; showError leaves it unchanged, so the visible state
    // always reflects the last list received.
    private var marks: ArrayList<Mark> ?= null

    override fun getScreenTitle(): String {
        return TAG
    }

    // Called on view creation and by both refresh listeners; it shows the loading indicator, which
    // showMarks or showError later hides.
    fun loadMarks() {
        setLoadingVisible(true)
        presenter.start()
    }

    private fun updateViewState() {
        // Any non-empty list shows the list container; a null or empty list, for example a
        // response with zero marks, shows the empty-state container instead.
        if (marks != null && !marks.isNullOrEmpty()) {
            studentDetailListSwipeRefresh.visibility = View.VISIBLE
            studentDetailListErrorSwipeRefresh.visibility = View.GONE

        } else {
            studentDetailListSwipeRefresh.visibility = View.GONE
            studentDetailListEmptyView.bindViewModel(EmptyState.EMPTY_MARKS_LIST)
            studentDetailListErrorSwipeRefresh.visibility = View.VISIBLE
        }
        // Stops the spinner on both containers, since either one may have started the refresh.
        hideRefreshing()
    }

    private fun setupListeners() {
        // The empty state is bound here so the error container already has content before any
        // result arrives.
        studentDetailListEmptyView.bindViewModel(EmptyState.EMPTY_MARKS_LIST)
        studentDetailListSwipeRefresh.let {
            it.setOnRefreshListener(MarksRefreshListener(this))
            it.setColorSchemeResources(
                    R.color.colorPrimary,
                    R.color.colorAccent,
                    R.color.colorPrimary,
                    R.color.colorAccent)
        }
        studentDetailListErrorSwipeRefresh.let {
            it.setOnRefreshListener(ErrorRefreshListener(this))
            it.setColorSchemeResources(
                    R.color.colorPrimary,
                    R.color.colorAccent,
                    R.color.colorPrimary,
                    R.color.colorAccent)
        }
    }

    private fun hideRefreshing() {
        studentDetailListErrorSwipeRefresh.isRefreshing = false
        studentDetailListSwipeRefresh.isRefreshing = false
    }

    // A new adapter is built every time marks arrive, so the list always shows exactly the latest
    // result.
    private fun setupRecyclerView() {
        studentDetailRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MarkAdapter(marks)
        studentDetailRecyclerView.adapter = adapter
    }


    override fun showMarks(marks: ArrayList<Mark>) {
        // Results are ignored once the fragment has no view, because this method works on its
        // views.
        if(view != null) {
            this.marks = marks
            setupRecyclerView()
            updateViewState()
            setLoadingVisible(false)
        }
    }

    override fun showError(error: Error) {
        if(view != null) {
            // Reuses the stored marks, so after an error a previously loaded list stays visible;
            // if none was loaded, the empty view appears.
            updateViewState()
            setLoadingVisible(false)
            // errorCode is cast to Int to look up the user-facing message for the toast and the
            // log.
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("ConfirmListError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
            setLoadingVisible(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_student_detail_list, container, false)
    }

    // Listeners are set before the first load so that pull gestures on either container call
    // loadMarks.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        loadMarks()
    }

    override fun onResume() {
        super.onResume()
        val app = AlexiaTeacherApplication.instance
        // Reports the screen to Firebase Analytics only when both the application instance and its
        // analytics object are present.
        app?.firebaseAnalytics.let {
            it?.setCurrentScreen(activity!!, ScreenKeys.studentGradesScreen, null)
        }
    }

    override fun setPresenter(presenter: MarksPresenter) {
        this.presenter = presenter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = "MarksListFragment"
    }
}
