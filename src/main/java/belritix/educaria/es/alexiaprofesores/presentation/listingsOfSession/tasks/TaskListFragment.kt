/*
 * Shows the tasks of one session and lets the user open, create, evaluate and delete them.
 * newInstance packs the session id, date, subject and title into arguments, and onCreate reads
 * them back. onViewCreated then asks the presenter given to setPresenter to load the tasks. The
 * presenter answers through showTasks or showTasksError, which rebuild the list or show the error
 * state. A result from the detail screen sets pendingRefresh, and onResume reloads. A confirmed
 * delete sends the card at currentPosition, and the row is removed only when showDeleteSuccess
 * runs.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.adapter.DutiesAdapter
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.ActivitiesListFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.StudentsListActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionPresenter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.util.SparseBooleanArray
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import kotlinx.android.synthetic.main.fragment_activities_list.*

class TaskListFragment : ActivitiesListFragment(), SessionListingsView {


    // This holds the presenter from setPresenter, cast to SessionBaseView. It is lateinit, so
    // setPresenter must run before onViewCreated, loadData or a delete confirmation, or the access
    // throws.
    private lateinit var presenter: SessionBaseView
    // Set when the detail screen returns and cleared by onResume, which then reloads once. Several
    // results before one resume still cause only one reload.
    private var pendingRefresh = false

    private val requestCodeCreate: Int = 2
    private val requestCodeEdit: Int = 100
    private val requestCodeStudents: Int = 3


    companion object Factory {
        /**
         * Used both as the log tag and as the title returned by getScreenTitle.
         */
        private var TAG = "ActivitiesListFragment"
        /**
         * These argument keys are shared by newInstance and onCreate, so a value must be read
         * under the same key it was put under.
         */
        private var ARG_SESSION_ID = "argumentSessionId"
        private var ARG_SESSION_DATE = "argumentSessionDate"
        private var ARG_SUBJECT_ID = "argumentSubjectId"
        private var ARG_SESSION_TITLE = "argumentSessionTitle"

        /**
         * All four arguments are required, because onCreate asserts each one is non-null. A
         * fragment built without this factory fails in onCreate.
         */
        fun newInstance(sessionId: String, sessionDate: String, subjectId: String, sessionTitle: String): TaskListFragment =

                TaskListFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_SESSION_ID, sessionId)
                        putString(ARG_SESSION_DATE, sessionDate)
                        putString(ARG_SUBJECT_ID, subjectId)
                        putString(ARG_SESSION_TITLE, sessionTitle)
                    }
                }
    }

    override fun initViews() {

        activitiesListEmptyView.bindViewModel(EmptyState.EMPTY_DUTIES_LIST)
    }

    // Runs on every showTasks, so each load builds a fresh layout manager and adapter over the new
    // list and attaches the touch helper again.
    private fun setupList() {

        activitiesRecyclerView.layoutManager = LinearLayoutManager(context)

        // list must hold only TaskCards here because of the cast. context!! requires the fragment
        // to be attached.
        val adapter: DutiesAdapter = DutiesAdapter(list as ArrayList<TaskCard>, this, context!!)
        listAdapter = adapter

        activitiesRecyclerView.adapter = listAdapter;

        setupItemTouchHelper()
    }

    // Handles the delete confirmation under BaseFragment.requestCode and the detail screen under
    // this fragment's requestCode. Any other code gets only the super call.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A confirmed delete sends the request and shows loading. The row stays in the list until
        // showDeleteSuccess removes it.
        if (requestCode == BaseFragment.requestCode) {

            if (resultCode == Activity.RESULT_OK) {

                AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.deleteTaskListScreen, Bundle())

                // currentPosition must still point at the same card when this result arrives, so the
                // list must not change while the confirmation is open.
                presenter.deleteTask(sessionId, sessionDate, list[currentPosition] as TaskCard)

                setLoadingVisible(true)


            } else

                listAdapter.notifyDataSetChanged()
        } else if (requestCode == this.requestCode) {

            // Only sets the flag here; the reload runs in onResume, which follows this callback
            // when the user comes back.
            pendingRefresh = true

        }
    }

    override fun onResume() {
        super.onResume()

        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.sessionTaskListScreen, null)

        if (pendingRefresh) {
            pendingRefresh = false
            setLoadingVisible(true)
            presenter.start()
        }
    }

    // Opens the detail screen for the card at position, along with the session context. Its result
    // comes back under this.requestCode and leads to a reload on resume.
    override fun onToggle(position: Int) {

        AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.editTaskListScreen, Bundle())

        // Hacer detalle
        val detalle = Intent(getContext(), SubentityDetailSessionActivity::class.java)

        detalle.putExtra(SubentityDetailSessionActivity.EXTRA_TASK, list[position] as TaskCard)
        detalle.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_ID, sessionId)
        detalle.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_DATE, sessionDate)
        detalle.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_NAME, sessionTitle)
        detalle.putExtra(SubentityDetailSessionActivity.EXTRA_GUID_SUBJECT, arguments?.getString(ARG_SUBJECT_ID))

        startActivityForResult(detalle, this.requestCode)
    }

    // Opens the students list in evaluation mode for the card at position. The session and task
    // ids come from the card itself, while the subject and date come from the arguments.
    override fun onClear(position: Int) {

        val detalle = Intent(context, StudentsListActivity::class.java)

        detalle.putExtra(StudentsListActivity.extraGuidSession, (list[position] as TaskCard).sessionId)
        detalle.putExtra(StudentsListActivity.extraGuidActivity, (list[position] as TaskCard).taskId)
        detalle.putExtra(StudentsListActivity.extraGuidSubject, arguments?.getString(ARG_SUBJECT_ID))
        detalle.putExtra(StudentsListActivity.extraSessionName, sessionTitle)
        detalle.putExtra(StudentsListActivity.extraDate, arguments?.getString(ARG_SESSION_DATE))
        detalle.putExtra(StudentsListActivity.mode, StudentsListActivity.studentsToEvaluate)

        startActivityForResult(detalle, requestCodeStudents)
    }


    override fun getScreenTitle(): String = TAG

    override fun onToggleAll(selectedItems: SparseBooleanArray) {


    }

    // A new item opens the detail screen with an empty TaskCard. The result of super is returned
    // in every case, handled or not.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.new_item -> {

                openSubentityDetail(SubentityDetailSessionActivity.EXTRA_TASK, TaskCard())

            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each argument is asserted non-null, so a missing one fails here, before any view or
        // presenter work.
        sessionId = arguments?.getString(ARG_SESSION_ID)!!
        sessionDate = arguments?.getString(ARG_SESSION_DATE)!!
        sessionTitle = arguments?.getString(ARG_SESSION_TITLE)!!
        subjectId = arguments?.getString(ARG_SUBJECT_ID)!!
    }

    override fun setPresenter(presenter: SubentityDetailSessionPresenter) {
        // Throws ClassCastException unless the given presenter also implements SessionBaseView, as
        // TaskListPresenterImpl does.
        this.presenter = presenter as SessionBaseView
    }

    // Runs the same load as onViewCreated, and the results arrive through showTasks or
    // showTasksError.
    override fun loadData() {
        presenter?.start()
    }


    // Does nothing when the view is gone, since the list widgets are reached through the
    // fragment's view. Otherwise it replaces list, rebuilds the adapter, updates the list state
    // and hides loading.
    override fun showTasks(dutiesList: ArrayList<TaskCard>) {

        if (view != null) {

            list = dutiesList

            setupList()

            Log.d(TAG, "activitiesListOK")

            updateListState()

            setLoadingVisible(false)
        }
    }

    // Hides loading, switches to the error state, toasts the message mapped from the error code
    // and then passes the error to handleError. Like showTasks, it does nothing without a view.
    override fun showTasksError(error: Error) {

        if (view != null) {

            setLoadingVisible(false)

            showErrorState()

            val messageResource = ErrorCode.getMessage(error.errorCode as Int, context!!)

            Log.d("StudentsBySessionError", messageResource)

            Toast.makeText(context, messageResource, Toast.LENGTH_SHORT).show()

            handleError(error)
        }
    }

    // Removes the row at currentPosition, so it must run only after the delete for that position has
    // succeeded.
    override fun showDeleteSuccess() {

        if (view != null) {
            listAdapter.removeItem(currentPosition)

            setLoadingVisible(false)

            Toast.makeText(context, "Tarea eliminada correctamente", Toast.LENGTH_LONG).show()
        }
    }

    // Shows a fixed message instead of the error's details and hides loading. The row at
    // currentPosition stays in the list.
    override fun showDeleteError(error: Error) {

        if (view != null) {

            setLoadingVisible(false)

            Toast.makeText(context, "Se ha producido un error al eliminar la tarea", Toast.LENGTH_LONG).show()
        }
    }

    // Shows loading and starts the first load before setting up the list state and refresh
    // listeners, so the presenter must already be set. The spinner stays until showTasks or
    // showTasksError hides it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        activity!!.title = sessionTitle
        setHasOptionsMenu(true)

        setLoadingVisible(true)
        presenter?.start();

        showListState()
        setupRefreshListeners()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
