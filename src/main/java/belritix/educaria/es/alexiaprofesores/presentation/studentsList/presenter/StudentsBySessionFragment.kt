/*
 * Lists a session's students so a teacher can pick some and open EvaluationActivity for them.
 * onCreate reads the session arguments and starts two presenter requests, one for students and one
 * for evaluations. Each view callback sets its loaded or failed flag and then calls
 * showListWhenLoaded, which builds the adapter only when both requests have succeeded, and
 * switches to the error and empty-state layouts once a failure comes with any other outcome.
 * setPresenter must run before onCreate, because the lateinit presenter is used there. Clicks,
 * long presses and the evaluate button collect students and launch EvaluationActivity with the
 * stored evaluations.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList.presenter

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.adapter.StudentSelectionAdapter
import belritix.educaria.es.alexiaprofesores.presentation.evaluation.EvaluationActivity
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.model.EmptyStudent
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.BaseStudentsListFragment
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView

import java.util.ArrayList

/**
 * Acts as the base fragment's hooks, as the presenter's StudentsListView and as the adapter's
 * SelectionListener for onToggle and onClear.
 */
class StudentsBySessionFragment : BaseStudentsListFragment(), StudentsListView, StudentSelectionAdapter.SelectionListener{

    /**
     * The two loaded flags gate the list: showListWhenLoaded builds it only once both are true.
     * onRefreshStarted clears all three flags.
     */
    private var studentsLoaded: Boolean = false
    private var evaluationsLoaded: Boolean = false
    /**
     * Set only by showEvaluationsError. It works alongside the inherited studentsLoadFailed, which
     * this class sets but does not declare.
     */
    private var evaluationsLoadFailed: Boolean = false

    /**
     * Read from the arguments in onCreate, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var guidSubject: String
    private lateinit var date: String
    /**
     * Sent with both load requests and passed on to EvaluationActivity.
     */
    private lateinit var educationalProgrammingId: String
    /**
     * -1 means no row has been clicked. onItemClick sets it, setupAdapter receives it, and
     * onResume scrolls back to it.
     */
    private var selectedPosition: Int = -1
    /**
     * Set by showEvaluations, which the list waits for, so it is in place before any row can start
     * an evaluation.
     */
    private lateinit var definitionsList: ArrayList<Evaluation>

    private lateinit var studentsListToEvaluatePresenter: StudentsListPresenter

    override fun getScreenTitle(): String {
        return "StudListToEvalFrag"
    }

    /**
     * Drops EmptyStudent placeholders, which shifts positions. For [A, Empty, B] this returns [A,
     * B], so index 1 is B here but the placeholder in students.
     */
    private fun getRealStudentList() : ArrayList<Student> {
        val list = arrayListOf<Student>()
        students.forEach { s ->
            if (s !is EmptyStudent) list.add(s)
        }
        return list
    }

    /**
     * The two requests run independently and may answer in either order, which is why
     * showListWhenLoaded checks both flags.
     */
    private fun loadStudentsAndEvaluations() {
        studentsListToEvaluatePresenter.loadStudents(educationalProgrammingId)
        studentsListToEvaluatePresenter.loadEvaluations(educationalProgrammingId)
    }

    /**
     * When the fragment has no context, intent stays null and nothing is launched. The !! calls
     * throw if the date or session argument is missing.
     */
    private fun startEvaluationActivity(list: ArrayList<Student>) {
        var intent: Intent? = null
        context?.let {
            intent = EvaluationActivity.createIntent(
                context = it,
                studentList = list,
                evaluationList = definitionsList,
                sessionDate = arguments?.getString("ArgumentDate")!!,
                sessionId = arguments?.getString("ArgumentGuidSession")!!,
                extraEducationalProgrammingId = educationalProgrammingId
            )
        }
        intent?.let {
            // Request code 200 is the one onActivityResult checks.
            startActivityForResult(it, 200)
        }
    }

    /**
     * Reissues both requests without resetting any flags. onRefreshStarted is what clears them.
     */
    override fun reloadList() {
        loadStudentsAndEvaluations()
    }

    /**
     * True when evaluationsLoadFailed or studentsLoadFailed holds together with at least one other
     * flag. For example, students loaded plus evaluations failed gives true, while students loaded
     * alone gives false.
     */
    fun hasLoadFailed(): Boolean {
        // A single failure with no other outcome returns false, so the fragment keeps waiting. For
        // example, students failed and evaluations pending gives false. Students failed and
        // evaluations loaded gives true. Both failed also gives true.
        if ((evaluationsLoadFailed && (studentsLoaded || evaluationsLoaded || studentsLoadFailed)) ||
            (studentsLoadFailed && (studentsLoaded || evaluationsLoaded || evaluationsLoadFailed))) {
            return true
        } else {
            return false
        }
    }

    override fun endSelectionMode() {
        // Runs only while an action mode is open. It finishes that mode, hides the checkbox and
        // the evaluate button, and empties the adapter's selection.
        if (recyclerClickListener.getActionMode() != null) {
            recyclerClickListener.getActionMode()!!.finish()
            recyclerClickListener.setActionMode(null)
            view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).apply {
                visibility = View.GONE
                isChecked = false
            }
            view!!.findViewById<Button>(ViewIds.evaluateButton).visibility = View.GONE
            studentListAdapter.selectedItems.clear()
        }
    }

    override fun onRefreshStarted() {
        // Cleared so showListWhenLoaded waits for both fresh responses before rebuilding the list.
        studentsLoaded = false
        evaluationsLoaded = false
        evaluationsLoadFailed = false
        studentsLoadFailed = false
    }

    override fun startActionMode() {
        view!!.findViewById<Button>(ViewIds.evaluateButton).visibility = View.VISIBLE
    }

    override fun stopActionMode() {
        view!!.findViewById<Button>(ViewIds.evaluateButton).visibility = View.GONE
    }

    override fun setupRecyclerView() {
        // Collects every selected real student and opens a single EvaluationActivity for all of
        // them.
        view!!.findViewById<Button>(ViewIds.evaluateButton).setOnClickListener {
            val list = arrayListOf<Student>()
            // Indexes students directly, so selectedItems must use the same positions,
            // placeholders included. Placeholders are skipped.
            students.forEachIndexed { index, student ->
                if (selectedItems.get(index) && student !is EmptyStudent) {
                    list.add(student)
                }
            }
            startEvaluationActivity(list)
            // Calls the inherited onRefresh right after the activity is launched.
            onRefresh()
        }
    }

    fun showListOrEmptyState() {
        // The list is shown only when there are students and neither load failed.
        // Otherwise the empty-state layout takes its place.
        if (students.isNotEmpty() && !studentsLoadFailed && !evaluationsLoadFailed) {
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).visibility = View.VISIBLE
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).visibility = View.GONE
        } else {
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).visibility = View.GONE
            // The same EMPTY_STUDENTS_LIST state is bound whether the cause is an empty list or a
            // failed load.
            view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.studentsListEmptyView).bindViewModel(
                EmptyState.EMPTY_STUDENTS_LIST)
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).visibility = View.VISIBLE
        }
    }

    /**
     * Stops both refresh spinners and shows the list container. showListOrEmptyState may override
     * this visibility afterwards.
     */
    protected fun showListLayout() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).isRefreshing = false
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).isRefreshing = false
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).visibility = View.GONE
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).visibility = View.VISIBLE
    }

    /**
     * Every step uses ?., so each one is skipped rather than throwing when the view is gone.
     */
    protected fun showErrorLayout() {
        view?.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh)?.isRefreshing = false
        view?.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh)?.isRefreshing = false
        view?.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh)?.visibility = View.GONE
        view?.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh)?.visibility = View.VISIBLE
    }

    override fun showStudents(studentsList: ArrayList<Student>) {
        // Without a view the result is dropped and studentsLoaded stays false. A response that
        // arrives after onCreate but before onViewCreated is therefore ignored.
        if (view != null) {
            this.students = studentsList
            studentsLoaded = true
            showListWhenLoaded()
        }
    }

    override fun onItemLongClick(position: Int) {
        // A long press starts selection mode only when nothing is selected yet. Later long presses
        // do nothing.
        if (studentListAdapter.selectedItems.size() <= 0) {
            studentListAdapter.toggleSelection(position)
            view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).visibility =
                    View.VISIBLE
            startActionMode()
        }
    }

    override fun showEvaluations(list: ArrayList<Evaluation>) {
        // Stored even without a view, but evaluationsLoaded is set only when a view exists.
        definitionsList = list

        if (view != null) {
            evaluationsLoaded = true
            showListWhenLoaded()
        }
    }

    override fun showEvaluationsError(error: Error) {
        if (view != null) {
            setLoadingVisible(false)
            evaluationsLoadFailed = true
            // The error code is turned into a localized message through ErrorCode, shown as a
            // toast and logged, and the Error is then passed to the inherited handleError.
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("StudentsBySessionError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun showStudentsError(error: Error) {
        if (view != null) {
            // Hides the loading indicator at once, even if the evaluations request is still
            // running.
            setLoadingVisible(false)
            // A students failure sets studentsLoadFailed rather than evaluationsLoadFailed, and
            // hasLoadFailed counts that as a failed state.
            studentsLoadFailed = true
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("StudentsBySessionError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    @Synchronized
    override fun showListWhenLoaded() {
        // Only show the list once both students and evaluations have arrived
        if (!studentsLoaded || !evaluationsLoaded) {
            // For example, students loaded and evaluations failed switches to the error and empty
            // layouts. Students failed with evaluations still pending does nothing and leaves the
            // spinner running.
            if (hasLoadFailed()) {
                showErrorLayout()
                showListOrEmptyState()
                setLoadingVisible(false)
            }
        } else {
            // The listener is attached after the adapter is built, so onToggle and onClear reach
            // this fragment.
            setupAdapter(selectedPosition)
            showListLayout()
            showListOrEmptyState()
            studentListAdapter.listener = this
            setLoadingVisible(false)
        }
    }

    override fun onToggle(position: Int) {
        // This position counts only real students, unlike onItemClick, which indexes students.
        startEvaluationActivity(list = ArrayList( arrayOf(getRealStudentList()[position]).toList()))
    }

    override fun onItemClick(position: Int) {
        selectedPosition = position
        // A visible select-all checkbox marks selection mode. In that mode a click toggles the
        // row, and removing the last selection leaves the mode.
        if (view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).visibility == View.VISIBLE) {
            studentListAdapter.toggleSelection(position)
            if (studentListAdapter.selectedItems.size() <= 0) {
                view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).visibility =
                        View.GONE
                view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).isChecked = false
                stopActionMode()
            }
        } else {
            // Outside selection mode, one click opens the evaluation for that row alone, using its
            // index in students.
            startEvaluationActivity(
                list = ArrayList(arrayOf(students[position]).toList())
            )
        }
    }

    override fun onClear(position: Int) {
    }

    override fun setPresenter(presenter: StudentsListPresenter) {
        this.studentsListToEvaluatePresenter = presenter
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to Firebase Analytics only when the application instance and its
        // analytics exist.
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.studentEvaluateListScreen,  null)
        if (selectedPosition!=-1){
            // Bring the last opened student back into view
            view!!.findViewById<RecyclerView>(ViewIds.studentsRecyclerView).apply {
                // Brings the last clicked row back into view after returning from
                // EvaluationActivity.
                scrollToPosition(selectedPosition)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the evaluation launched with code 200 turns on the
        // inherited selectAllVisible.
        if(requestCode == 200 && resultCode == Activity.RESULT_OK){
            selectAllVisible = true
        }
    }
    
    companion object {
        
        /**
         * The argument keys must match those read in onCreate and in startEvaluationActivity. The
         * subject and date are stored for the fragment, and the session id is read back only when
         * an evaluation is launched.
         */
        fun newInstance(sessionId: String, programacionDidacticaId: String, guidSubject: String, date: String) : StudentsBySessionFragment {

            val fragment = StudentsBySessionFragment()

            val args = Bundle()
            args.putString("ArgumentGuidSession", sessionId)
            args.putString("ArgumentProgramDidactica", programacionDidacticaId)
            args.putString("ArgumentGuidSubject", guidSubject)
            args.putString("ArgumentDate", date)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The confirm button from the shared layout has no use on this screen.
        view!!.findViewById<Button>(ViewIds.confirmListButton).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These !! calls throw if the fragment was not built through newInstance.
        guidSubject = arguments?.getString("ArgumentGuidSubject")!!
        date = arguments?.getString("ArgumentDate")!!
        educationalProgrammingId = arguments?.getString("ArgumentProgramDidactica")!!

        // Loading starts here, before the view exists. Responses are applied only once a view is
        // present.
        setLoadingVisible(true)
        loadStudentsAndEvaluations()
    }
}
