/*
 * Shows the evaluations of one session for one or more students, lets the user open each one for
 * editing, and hands the whole list to the presenter when the accept button is pressed. The
 * working list is built from the copy() results of the shared container's evaluations, or from
 * saved state after a configuration change. With exactly one student, the fragment asks the
 * presenter for that student's stored answers and writes them onto matching evaluations in
 * applyAnswerValues. It also adds a profile menu item whose icon is that student's photo. Edited
 * evaluations come back through onActivityResult, and the adapter is then rebuilt. setPresenter
 * must run before onCreate, because onCreate may call the presenter through a lateinit field.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.adapter.EvaluationAdapter
import belritix.educaria.es.alexiaprofesores.common.adapter.IndexListener
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.domain.model.containers.EvaluationsListContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.presentation.model.EvaluationAnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.presentation.studentProfile.StudentProfileActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

class EvaluationsListFragment: BaseIncidencesFragment(), EvaluationsListView, IndexListener {

    /**
     * Read from the arguments in onCreate. Its size selects the behaviour: exactly one student
     * enables answer loading and the profile menu, and more than one makes a successful save
     * finish the activity.
     */
    private lateinit var studentsList: ArrayList<Student>
    private lateinit var evaluationsListPresenter: EvaluationsListPresenter
    /**
     * The list the adapter shows and the presenter saves. updateEvaluation and applyAnswerValues
     * change its items in place, and onSaveInstanceState stores it.
     */
    private lateinit var evaluationsList: ArrayList<Evaluation>
    private lateinit var sessionId: String
    private lateinit var sessionDate: String

    private lateinit var evaluationsListAdapter: EvaluationAdapter

    /**
     * Internal so ProfileIconTarget can set its icon. It is only assigned in onPrepareOptionsMenu,
     * and only when there is a single student.
     */
    internal lateinit var studentProfileMenuItem: MenuItem

    override fun getScreenTitle(): String {
        return fragmentTag
    }

    private fun restoreEvaluationsList(savedInstanceState: Bundle?) {
        // Saved state takes precedence over the container, so values entered before a rotation are
        // kept. The !! requires the key to be present in any non-null bundle.
        evaluationsList = if (savedInstanceState != null) {
            savedInstanceState.getParcelableArrayList(BUNDLE_ANSWERS_VALUE_LIST)!!
        } else {
            copyEvaluations(EvaluationsListContainer.instance.evaluationsList)
        }
    }

    private fun copyEvaluations(evaluations: ArrayList<Evaluation>): ArrayList<Evaluation> {
        val list = ArrayList<Evaluation>()

        // Each item goes through copy() rather than the container's list being reused.
        evaluations.forEach { list.add(it.copy()) }

        return list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_evaluations_list, container, false)
    }

    override fun showLoadError(error: Error) {
        // The presenter's callbacks can arrive after the view is gone, and returning early avoids
        // using the context or the loading indicator then.
        if(view == null)
            return

        super.setLoadingVisible(false)
        // The error code must be non-null here, because the !! throws otherwise.
        val message = ErrorCode.getMessage(error.errorCode!!, this.context!!)
        Log.d("EvalByStudentAndSession", message)
        // Error code 13 gets no toast
        if (error.errorCode != ErrorCode.THIRTEEN.errorCode)
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show()
        super.handleError(error)
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)

        // Same condition as onCreateOptionsMenu, so the item that findItem looks up has been
        // inflated.
        if(studentsList.size == 1) {
            studentProfileMenuItem = menu!!.findItem(R.id.studentProfileItem)
            // Glide loads the photo as a circle-cropped bitmap into a 100x100 target that sets it
            // as the menu icon once it is ready, and shows the placeholder until then.
            GlideApp.with(activity!!)
                .asBitmap()
                .load(studentsList[0].imageProfileUrl)
                .placeholder(R.drawable.img_placeholder_hijos)
                .apply(RequestOptions.circleCropTransform())
                .into(ProfileIconTarget(this, 100, 100))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These keys are the ones newInstance writes, and each !! makes the fragment fail if an
        // argument is missing.
        studentsList = arguments!!.getParcelableArrayList(studentsListKey)!!
        sessionId = arguments!!.getString(sessionIdKey)!!
        sessionDate = arguments!!.getString(sessionDateKey)!!
        // The list must exist before loading starts, since the loaded answers are applied onto it.
        restoreEvaluationsList(savedInstanceState)

        setHasOptionsMenu(true)

        loadSingleStudentEvaluations()
    }

    private fun loadSingleStudentEvaluations() {
        if(studentsList.size == 1) {
            super.setLoadingVisible(true)
            // Answers come back asynchronously through applyAnswerValues or showLoadError, which
            // hides the loading indicator again.
            evaluationsListPresenter.loadStudentEvaluations(studentsList[0].studentId as String)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Keeps edited values across recreation, and restoreEvaluationsList reads them back.
        outState.putParcelableArrayList(BUNDLE_ANSWERS_VALUE_LIST, evaluationsList)
    }

    override fun showSaveError(error: Error) {
        if(view == null)
            return

        super.setLoadingVisible(false)
        val message = ErrorCode.getMessage(error.errorCode!!, this.context!!)
        Log.d("ReportEvaluationError", message)
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show()
        super.handleError(error)
    }

    override fun onIndex(index: Int) {
        // Called by the adapter with a row position. The chosen evaluation and the session travel
        // to EvaluationActivity, and the result returns under REQUEST_EVALUATION.
        val toEval = Intent(context, EvaluationActivity::class.java)
        toEval.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_ID, sessionId)
        toEval.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_DATE, sessionDate)
        toEval.putExtra(EvaluationActivity.getExtraKey(), evaluationsList[index])
        toEval.putExtra(SubentityDetailSessionActivity.EXTRA_ACTIVITY, ActivityCard())
        startActivityForResult(toEval, REQUEST_EVALUATION)
    }

    override fun setPresenter(presenter: EvaluationsListPresenter) {
        this.evaluationsListPresenter = presenter
    }

    internal fun submitEvaluations() {
        // Called by AcceptClickListener. The outcome arrives through showSaveSuccess or
        // showSaveError.
        evaluationsListPresenter.saveEvaluations(studentsList, evaluationsList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(activity)
        // The layout manager is set before setupRecyclerView attaches the adapter.
        view.findViewById<RecyclerView>(ViewIds.evaluationsRecyclerView).layoutManager = layoutManager

        val acceptIncidenceButton = view.findViewById<Button>(ViewIds.acceptIncidenceButton)
        acceptIncidenceButton.setOnClickListener(AcceptClickListener(this))

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // A fresh adapter is built on every call, and this is how the list is refreshed after each
        // change to evaluationsList.
        evaluationsListAdapter = EvaluationAdapter(evaluationsList, this)
        view!!.findViewById<RecyclerView>(ViewIds.evaluationsRecyclerView).adapter = evaluationsListAdapter
    }

    override fun showSaveSuccess() {
        if(view == null)
            return

        Toast.makeText(context, getString(R.string.session_detail_task_save_ok), Toast.LENGTH_SHORT).show()

        // The host activity reports success to its caller. With one student it stays open, and
        // with more than one it closes.
        activity?.setResult(Activity.RESULT_OK)

        if(studentsList.size > 1)
            activity?.finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)

        if(studentsList.size == 1)
            inflater!!.inflate(R.menu.activity_incidence_menu, menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this fragment's request with an OK result is applied, so a cancelled edit leaves
        // the list unchanged.
        if(requestCode == REQUEST_EVALUATION && resultCode == Activity.RESULT_OK) {
            val evaluatedEvaluation = data?.extras?.getParcelable<Evaluation>(evaluatedEvaluationKey)
            updateEvaluation(evaluatedEvaluation)
            setupRecyclerView()
        }
    }

    /**
     * Every evaluation whose id matches gets the returned value. For example, with ids [A, B] and
     * a result for B with value 3, only B changes.
     */
    private fun updateEvaluation(evaluatedEvaluation: Evaluation?) {
        for(evaluation in evaluationsList) {
            if(evaluation.id.equals(evaluatedEvaluation?.id))
                evaluation.value = evaluatedEvaluation?.value
        }
    }

    override fun applyAnswerValues(answersValuesList: ArrayList<EvaluationAnswerValue>) {
        if(view == null)
            return

        // Evaluations with no matching answer keep their current value.
        evaluationsList.forEach {
            applyAnswerValue(answersValuesList, it)
        }

        super.setLoadingVisible(false)
        setupRecyclerView()
    }

    private fun applyAnswerValue(answerValues: ArrayList<EvaluationAnswerValue>, evaluation: Evaluation) {
        // The return leaves the whole function, so the first matching answer wins. For example,
        // answers (B, 2) then (B, 5) give B the value 2.
        answerValues.forEach {
            if(evaluation.id == it.guidEvaluation) {
                evaluation.value = it.value
                return
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the profile item is handled, and it exists only with a single student, so
        // studentsList[0] is that student.
        if (item!!.itemId == R.id.studentProfileItem)  {
            navigateWithExtra(StudentProfileActivity::class.java, StudentProfileActivity.getExtraGuidStudent(), studentsList[0].studentId.toString())
        }

        return super.onOptionsItemSelected(item)
    }

    companion object Factory {
        private const val fragmentTag = "EvaluationsListFragment"
        private const val BUNDLE_ANSWERS_VALUE_LIST = "BundleAnswersValueList"
        private const val studentsListKey = "ArgumentStudentsList"
        private const val sessionDateKey = "ArgumentSessionDate"
        private const val sessionIdKey = "ArgumentSessionID"
        /**
         * The request code that onIndex sends and onActivityResult checks.
         */
        private const val REQUEST_EVALUATION = 200
        private const val evaluatedEvaluationKey = "EvaluatedEvaluation"

        fun getSessionDateKey(): String {
            return sessionDateKey
        }

        fun getSessionIdKey(): String {
            return sessionIdKey
        }

        fun getStudentsListKey(): String {
            return studentsListKey
        }

        /**
         * The key under which onActivityResult reads the edited evaluation from the result extras.
         */
        fun getEvaluatedEvaluationKey(): String {
            return evaluatedEvaluationKey
        }

        /**
         * The arguments that onCreate requires are built here. The date comes before the id in the
         * parameter list, the reverse of the bundle key names' usual pairing.
         */
        fun newInstance(studentsList: ArrayList<Student>, sessionDate: String, sessionId: String): EvaluationsListFragment {
            val fragment = EvaluationsListFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(studentsListKey, studentsList)
            bundle.putString(sessionDateKey, sessionDate)
            bundle.putString(sessionIdKey, sessionId)
            fragment.arguments = bundle

            return fragment
        }
    }
}
