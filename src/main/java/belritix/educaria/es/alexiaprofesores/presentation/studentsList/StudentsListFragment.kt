/*
 * Shows a session's students for roll call and lets the teacher report incidences or confirm the
 * list. onCreate asks studentsListPresenter for students and incidences together. showStudents,
 * onIncidencesLoaded and the error callbacks set four flags, and showListWhenLoaded reads them to
 * pick the list, empty state or error layout. A long press starts selection mode, which swaps the
 * confirm button for the report button. Taps and reports open IncidencesListActivity, and a
 * confirmed roll call finishes the activity with RESULT_OK. setPresenter must run before onCreate,
 * or the lateinit presenter throws on first use.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.adapter.StudentSelectionAdapter
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.IncidencesListActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.EmptyStudent
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.showPinAlertDialog
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast

class StudentsListFragment : BaseStudentsListFragment(), StudentsListView2, StudentSelectionAdapter.SelectionListener {

    /**
     * Set only through setPresenter. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var studentsListPresenter: StudentsListView
    /**
     * Set by onIncidencesLoaded. The list shows only once this and studentsLoaded are both true, in
     * either order.
     */
    private var incidencesLoaded: Boolean = false
    /**
     * Set by showStudents and cleared with the other three flags in onRefreshStarted.
     */
    private var studentsLoaded: Boolean = false
    /**
     * Set only by showIncidencesError. It keeps the list hidden in showListOrEmptyState.
     */
    private var incidencesLoadFailed: Boolean = false

    /**
     * Read from arguments in onCreate. The !! there throws if the fragment was built without
     * newInstance.
     */
    private lateinit var guidSubject: String
    private lateinit var sessionDate: String

    override fun getScreenTitle(): String {
        return "StudentsListFragment"
    }

    companion object Factory {
        /**
         * Shared by all three IncidencesListActivity launches, so onActivityResult can tell their
         * results apart from other requests.
         */
        var incidencesRequestCode = 1

        /**
         * The three argument keys stored here are read back in onCreate, loadSessionStudents,
         * confirmList and every intent this class builds.
         */
        fun newInstance(guidSubject: String, date: String, guidSession: String): StudentsListFragment {
            val instance = StudentsListFragment()
            val args = Bundle()
            args.putString("ArgumentGuidSubject", guidSubject)
            args.putString("ArgumentDate", date)
            args.putString("ArgumentGuidSession", guidSession)
            instance.arguments = args
            return instance
        }
    }

    override fun setupRecyclerView() {

        // Runs only while the fragment has a context. isPinEnabled == true treats null as
        // disabled. With a PIN, the dialog's success callback passes its value on as the password,
        // and cancelling does nothing.
        view!!.findViewById<Button>(ViewIds.confirmListButton).setOnClickListener {
            context?.let { ctx ->
                if (UserContainer.instance.isPinEnabled == true) {
                    ctx.showPinAlertDialog(
                        {
                            confirmList(it)
                        },
                        {}
                    )
                } else {
                    confirmList()
                }
            }
        }

        view!!.findViewById<Button>(ViewIds.reportIncidenceButton).setOnClickListener {
            val selectedStudents = ArrayList<Student>()
            // Keeps entries where selectedItems[index] is true. The trailing EmptyStudent
            // row is never sent.
            students.forEachIndexed { index, student ->
                if (selectedItems[index] && student !is EmptyStudent) {
                    selectedStudents.add(student)
                }
            }
            // Passes -1 as selectedStudentExtra, where onToggle passes the tapped position.
            val i = Intent(context, IncidencesListActivity::class.java)
            i.putParcelableArrayListExtra(IncidencesListActivity.EXTRA_STUDENTS_LIST, selectedStudents)
            i.putExtra(IncidencesListActivity.EXTRA_SESSION_ID, arguments?.getString("ArgumentGuidSession"))
            i.putExtra(IncidencesListActivity.EXTRA_SESSION_DATE, arguments?.getString("ArgumentDate"))
            i.putExtra(IncidencesListActivity.selectedStudentExtra, -1)

            startActivityForResult(i, incidencesRequestCode)
            // Runs right after the launch without waiting for onActivityResult.
            onRefresh()
        }
    }

    /**
     * Opens the incidences screen with every real student, and the toggled position as the
     * selected one.
     */
    override fun onToggle(position: Int) {
        val i = Intent(context, IncidencesListActivity::class.java)
        // The position indexes students, which only adds a trailing placeholder. Real
        // students keep the same indices: with 3 students plus the placeholder, positions 0 to 2
        // match in both lists.
        i.putParcelableArrayListExtra(IncidencesListActivity.EXTRA_STUDENTS_LIST, getRealStudents())
        i.putExtra(IncidencesListActivity.EXTRA_SESSION_ID, arguments?.getString("ArgumentGuidSession"))
        i.putExtra(IncidencesListActivity.EXTRA_SESSION_DATE, arguments?.getString("ArgumentDate"))
        i.putExtra(IncidencesListActivity.selectedStudentExtra, position)
        startActivityForResult(i, incidencesRequestCode)
    }

    /**
     * Copies students without EmptyStudent rows. A list holding only the placeholder gives an
     * empty result.
     */
    private fun getRealStudents(): ArrayList<Student> {
        val realStudents = ArrayList<Student>()
        students.forEach {
            if (it !is EmptyStudent) {
                realStudents.add(it)
            }
        }
        return realStudents
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guidSubject = arguments?.getString("ArgumentGuidSubject")!!
        sessionDate = arguments?.getString("ArgumentDate")!!
        // The loading indicator stays on until showListWhenLoaded, its failure branch or
        // showIncidencesError hides it.
        setLoadingVisible(true)
        loadSessionStudents()
    }

    private fun loadSessionStudents() {

        // Both requests go out back to back and may answer in either order, which is why two
        // separate loaded flags exist.
        studentsListPresenter.loadStudents(guidSubject, sessionDate)
        val guidSession = arguments?.getString("ArgumentGuidSession")!!
        studentsListPresenter.loadIncidences(guidSession)
    }

    /**
     * password stays null when no PIN is enabled, because the plain branch calls this with no
     * argument.
     */
    private fun confirmList(password: String? = null) {

        AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.confirmIncidentListScreen, Bundle())
        setLoadingVisible(true)
        val guidSession = arguments?.getString("ArgumentGuidSession")!!
        // This local shadows the field. A missing date falls back to "", while a missing session
        // id throws through !!.
        val sessionDate = arguments!!.getString("ArgumentDate") ?: ""

        studentsListPresenter.confirmRollCall(guidSession, sessionDate, password)
    }

    /**
     * Unlike showIncidencesError, this leaves incidencesLoadFailed unset, so the next
     * showListWhenLoaded can still show the list.
     */
    override fun showRollCallError(error: Error) {

        // Callbacks that arrive after the view is gone are dropped, so nothing touches a null
        // view.
        if (view != null) {
            setLoadingVisible(false)
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("ConfirmListError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    /**
     * Enters selection mode: report is shown and confirm is hidden. stopActionMode reverses
     * exactly this.
     */
    override fun startActionMode() {
        view!!.findViewById<Button>(ViewIds.reportIncidenceButton).visibility = View.VISIBLE
        view!!.findViewById<Button>(ViewIds.confirmListButton).visibility = View.GONE
    }

    override fun stopActionMode() {
        view!!.findViewById<Button>(ViewIds.reportIncidenceButton).visibility = View.GONE
        view!!.findViewById<Button>(ViewIds.confirmListButton).visibility = View.VISIBLE
    }

    /**
     * Both showStudents and onIncidencesLoaded call this. Locking on the fragment keeps their
     * layout changes from interleaving.
     */
    @Synchronized
    override fun showListWhenLoaded() {
        if (studentsLoaded && incidencesLoaded) {
            setupAdapter(-1)
            showStudentsState()
            showListOrEmptyState()
            // Assigned after setupAdapter, so the listener lands on whichever adapter setupAdapter
            // leaves in studentListAdapter.
            studentListAdapter.listener = this
            setLoadingVisible(false)
        } else {
            // Not ready for the list. It switches to the error layout only when
            // hasLoadFailed holds.
            if (hasLoadFailed()) {
                showErrorLayout()
                setLoadingVisible(false)
                // hasLoadFailed implies a failure flag is set, so this call always takes the
                // empty-state branch of showListOrEmptyState.
                showListOrEmptyState()
            }
        }
    }

    /**
     * True when incidencesLoadFailed or studentsLoadFailed is set together with at least one other
     * of the four flags. Example: studentsLoadFailed from showStudentsError plus incidencesLoaded
     * from onIncidencesLoaded.
     */
    fun hasLoadFailed() = (incidencesLoadFailed && (studentsLoaded || incidencesLoaded || studentsLoadFailed)) || (studentsLoadFailed && (studentsLoaded || incidencesLoaded || incidencesLoadFailed))

    fun showListOrEmptyState() {

        // The list shows only when it has rows and neither the incidences nor the students failed to
        // load. Otherwise the empty state shows.
        if (students.isNotEmpty() && !incidencesLoadFailed && !studentsLoadFailed) {
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).visibility = View.VISIBLE
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).visibility = View.GONE
        } else {
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).visibility = View.GONE
            view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.studentsListEmptyView).bindViewModel(EmptyState.EMPTY_STUDENTS_LIST)
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the incidences screen sets selectAllVisible. Any other result or
        // request code is ignored.
        if (requestCode == incidencesRequestCode && resultCode == Activity.RESULT_OK) {
            selectAllVisible = true
        }
    }

    override fun reloadList() {
        // Re-requests both students and incidences with the same arguments used in onCreate.
        loadSessionStudents()
    }

    override fun onRefreshStarted() {
        // With all four flags cleared, hasLoadFailed is false, and showListWhenLoaded waits for
        // both new answers.
        studentsLoaded = false
        incidencesLoaded = false
        incidencesLoadFailed = false
        studentsLoadFailed = false
    }

    override fun endSelectionMode() {
        // Does nothing when no action mode is active. Otherwise it ends the mode, hides and
        // unchecks select-all, restores the buttons and drops the selection.
        if (recyclerClickListener.getActionMode() != null) {
            recyclerClickListener.getActionMode()!!.finish()
            recyclerClickListener.setActionMode(null)
            view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).visibility = View.GONE
            view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).setChecked(false)
            view!!.findViewById<Button>(ViewIds.reportIncidenceButton).visibility = View.GONE
            view!!.findViewById<Button>(ViewIds.confirmListButton).visibility = View.VISIBLE

            studentListAdapter.selectedItems.clear()
        }
    }

    protected fun showErrorLayout() {
        // Both spinners are stopped first. Then the list and both buttons are hidden, and only the
        // error container stays visible.
        view?.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh)?.setRefreshing(false)
        view?.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh)?.setRefreshing(false)
        view?.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh)?.visibility = View.GONE
        view!!.findViewById<Button>(ViewIds.confirmListButton).visibility = View.GONE
        view!!.findViewById<Button>(ViewIds.reportIncidenceButton).visibility = View.GONE
        view?.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh)?.visibility = View.VISIBLE
    }

    protected fun showStudentsState() {
        // Counterpart of showErrorLayout. It shows the confirm button but leaves the report button
        // as it was.
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).setRefreshing(false)
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).setRefreshing(false)
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).visibility = View.GONE
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).visibility = View.VISIBLE
        view!!.findViewById<Button>(ViewIds.confirmListButton).visibility = View.VISIBLE
    }

    override fun onItemLongClick(position: Int) {
        // A long press starts selection only when nothing is selected yet. Later long presses are
        // ignored.
        if (studentListAdapter.selectedItems.size() <= 0) {
            studentListAdapter.toggleSelection(position)
            view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).visibility = View.VISIBLE
            startActionMode()
        }
    }

    override fun onItemClick(position: Int) {

        // The select-all checkbox's visibility doubles as the selection-mode flag. Deselecting the
        // last item hides it and leaves the mode.
        if (view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).visibility == View.VISIBLE) {
            studentListAdapter.toggleSelection(position)
            if (studentListAdapter.selectedItems.size() <= 0) {
                view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).visibility = View.GONE
                view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).setChecked(false)
                stopActionMode()
            }
        } else {
            val i = Intent(context, IncidencesListActivity::class.java)
            // Outside selection mode, a tap opens the incidences screen for just the tapped row.
            i.putParcelableArrayListExtra(IncidencesListActivity.EXTRA_STUDENTS_LIST, arrayListOf(students[position]))
            i.putExtra(IncidencesListActivity.EXTRA_SESSION_ID, arguments?.getString("ArgumentGuidSession"))
            i.putExtra(IncidencesListActivity.EXTRA_SESSION_DATE, arguments?.getString("ArgumentDate"))
            i.putExtra(IncidencesListActivity.selectedStudentExtra, -1)
            startActivityForResult(i, incidencesRequestCode)
        }
    }

    /**
     * Required by the listener interface. Clearing a row has no effect here.
     */
    override fun onClear(position: Int) {
    }

    override fun showStudents(studentsList: ArrayList<Student>) {
        if (view != null) {
            students = studentsList
            // trailing placeholder row after the real students
            if (studentsList.isNotEmpty()) studentsList.add(EmptyStudent())
            // Set after the placeholder is added, so showListWhenLoaded sees the final list.
            studentsLoaded = true
            showListWhenLoaded()
        }
    }

    override fun showStudentsError(error: Error) {
        if (view != null) {
            // This alone does not change the layout. Once incidencesLoaded or studentsLoaded is also
            // set, showListWhenLoaded picks the error layout.
            studentsLoadFailed = true
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("StudentsBySessionError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun onIncidencesLoaded() {
        if (view != null) {
            // Only this callback sets incidencesLoaded. The list can appear here if the students
            // arrived first.
            incidencesLoaded = true
            showListWhenLoaded()
        }
    }

    override fun showIncidencesError(error: Error) {

        if (view != null) {
            // Hides loading at once but does not call showListWhenLoaded. The layout changes only
            // when a later showStudents or onIncidencesLoaded call reaches it.
            incidencesLoadFailed = true
            setLoadingVisible(false)
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("IncidenceListError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun onRollCallPassed() {
        if (view != null) {
            setLoadingVisible(false)
            Toast.makeText(context, getString(R.string.student_list_rollcall_passed), Toast.LENGTH_SHORT).show()
            // The result is set before finish so the calling activity receives RESULT_OK.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun setPresenter(presenter: StudentsListView) {
        this.studentsListPresenter = presenter
    }
}
