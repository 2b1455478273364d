/*
 * Shows a session's assessment questions in a list, fills them with answers loaded from the server
 * and submits them on accept. onCreate builds the list from the saved bundle or from a copy of
 * AssessmentListContainer, then asks the presenter to load; the callback calls showAnswerValues,
 * which marks the answers and rebuilds the adapter. A row tap reaches onPosition, because the
 * adapter gets this fragment as its PositionListener, and opens an options dialog whose OK result
 * only redraws the list. setPresenter must be called before onCreate, since the presenter field is
 * lateinit and onCreate already starts the load.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.PositionListener
import belritix.educaria.es.alexiaprofesores.ui.dialog.MultiSelectionDialog
import belritix.educaria.es.alexiaprofesores.ui.dialog.MultiSelectionDialogFragment
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.domain.model.containers.AssessmentListContainer
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.BaseIncidencesFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment
import belritix.educaria.es.alexiaprofesores.presentation.model.AssessmentAnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Option

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

class AssessmentListFragment : BaseIncidencesFragment(), AssessmentListPresenter, PositionListener {

    private var sessionId: String? = null

    /**
     * The only list this screen shows, marks and submits; it survives recreation under the bundle
     * key BundleAnswersValueList.
     */
    private lateinit var assessments: ArrayList<Assessment>

    private lateinit var presenter: AssessmentListView

    private lateinit var adapter: AssessmentListAdapter

    override fun getScreenTitle(): String {
        return "AssessmentListFragment"
    }

    private fun restoreAssessments(savedInstanceState: Bundle?) {
        // With saved state the bundle list is reused as it is, so answers marked before recreation
        // are kept, and the !! throws if the key is missing; otherwise the container list is
        // copied item by item and a blank trailing item is added.
        assessments = when {
            savedInstanceState != null -> savedInstanceState.getParcelableArrayList("BundleAnswersValueList")!!
            else -> copyAssessments(AssessmentListContainer.instance.assessmentList)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_assessment_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws unless the arguments hold this key, which newInstance puts there.
        sessionId = arguments?.getString("ArgumentSessionID")!!
        // Must run before loadAssessments, because the load result is applied to assessments.
        restoreAssessments(savedInstanceState)
        setUserVisibleHint(true)
        setLoadingVisible(true)
        loadAssessments()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("BundleAnswersValueList", assessments)
    }

    // Request code 2 is the multi-selection dialog, 3 the options dialog
    override fun onPosition(position: Int) {
        // Multi-selection questions open MultiSelectionDialog and every other type opens
        // MultiSelectionDialogFragment; with null answersOptions no dialog is built and the tap
        // does nothing, while a null question throws.
        if (assessments[position].answerType == AppConfig.answerMultiSelectionKey) {
            val dialog = assessments[position].answersOptions?.let { list ->
                MultiSelectionDialog.newInstance(list, assessments[position].question!!)
            }
            // The target fragment makes the dialog's result come back to onActivityResult under
            // this request code.
            dialog?.setTargetFragment(this@AssessmentListFragment, 2)
            dialog?.show(fragmentManager!!, "Dialog")
        } else {
            val dialog = assessments[position].answersOptions?.let { list ->
                MultiSelectionDialogFragment.newInstance(list, assessments[position].question!!)
            }
            dialog?.setTargetFragment(this@AssessmentListFragment, 3)
            dialog?.show(fragmentManager!!, "Dialog")
        }
    }

    override fun showAnswerValues(answersValuesList: ArrayList<AssessmentAnswerValue>) {
        // The load finishes asynchronously, so the result is dropped if the view is already gone.
        if (view != null) {
            assessments.forEach { assessment ->
                assessment.isOpen = true
                applyAnswers(answersValuesList, assessment)
            }
            updateAcceptButtonVisibility()
            setLoadingVisible(false)
            // A new adapter replaces the one set in onViewCreated, so the rows show the marked
            // answers.
            setupRecyclerView()
        }
    }

    override fun showSaveSuccess() {
        if (view != null) {
            Toast.makeText(context, getString(R.string.session_detail_task_save_ok), Toast.LENGTH_SHORT).show()
            // Returns RESULT_OK to whatever started the host activity, then closes that activity.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    fun submitAssessments() {
        presenter.saveAssessments(assessments)
    }

    override fun showSaveError(error: Error) {
        if (view != null) {
            setLoadingVisible(false)
            // errorCode must be non-null here; the !! throws when the error response carried no
            // code.
            val message = ErrorCode.getMessage(error.errorCode!!, context!!)
            Log.d("ReportEvaluationError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun showLoadError(error: Error) {
        if (view != null) {
            setLoadingVisible(false)
            val message = ErrorCode.getMessage(error.errorCode!!, context!!)
            Log.d("assessmentBySessionKO", message)
            // Code 13 is still logged and passed to handleError but gets no toast.
            if (error.errorCode != ErrorCode.THIRTEEN.errorCode) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For both dialogs only RESULT_OK triggers a redraw; data is never read, so the rows are
        // redrawn from assessments itself.
        when (requestCode) {
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    adapter.notifyDataSetChanged()
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the rating form screen on each resume; nothing is sent if the application
        // instance or its analytics object is null, and activity!! throws when the fragment is
        // detached.
        val application = AlexiaTeacherApplication.instance
        val firebaseAnalytics = application?.firebaseAnalytics
        firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.sessionRatingFormScreen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.assessmentRecyclerView)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        val acceptButton = view.findViewById<Button>(R.id.acceptAssessmentButton)
        acceptButton.setOnClickListener(AcceptButtonListener(this@AssessmentListFragment))
        // Shows the list at once, before the answers arrive; showAnswerValues replaces this
        // adapter later.
        setupRecyclerView()
    }

    // Copies the given assessments and appends an empty trailing item
    private fun copyAssessments(list: ArrayList<Assessment>): ArrayList<Assessment> {
        val auxilliaryList = ArrayList<Assessment>()
        list.forEach {
            auxilliaryList.add(it.copy())
        }
        // The blank item's answerType is noneString, so none of the answer branches in
        // applyAnswers handles it.
        auxilliaryList.add(Assessment().apply {
            answerType = AppConfig.noneString
        })
        return auxilliaryList
    }

    private fun updateAcceptButtonVisibility() {
        // Any open item makes the button visible; only when the last item is closed is the whole
        // list checked, and the button is hidden if no item is open. For example [open, closed]
        // stays visible and [closed, closed] becomes GONE. An empty list leaves the button as it
        // is, and a null isOpen throws.
        assessments.forEachIndexed { index, assessment ->
            if (assessment.isOpen!!) {
                val acceptButton = view!!.findViewById<Button>(R.id.acceptAssessmentButton)
                acceptButton.visibility = View.VISIBLE
            } else {
                if (index == assessments.size - 1) {
                    assessments.filterIndexed { index, assessment -> assessment.isOpen!! }.apply {
                        if (isEmpty()) {
                            val acceptButton = view!!.findViewById<Button>(R.id.acceptAssessmentButton)
                            acceptButton.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Rebuilt on each call with this fragment as the PositionListener; view!! needs the view
        // to exist, which both callers make sure of.
        adapter = AssessmentListAdapter(assessments, this@AssessmentListFragment)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.assessmentRecyclerView)
        recyclerView.adapter = adapter
    }

    private fun applyAnswers(answersList: ArrayList<AssessmentAnswerValue>, assessment: Assessment) {
        // Only the first answer whose guidQuestion equals the item's id is applied, and then the
        // method returns, so later duplicates are ignored; an answer type outside these four
        // leaves the item unchanged.
        answersList.forEach { answerValue ->
            if (assessment.id == answerValue.guidQuestion) {
                when (assessment.answerType) {
                    AppConfig.answerBooleanKey -> {
                        // Boolean and numeric answers are stored in value as their string form.
                        assessment.value = answerValue.answerValueBoolean.toString()
                    }
                    AppConfig.answerPickerKey -> {
                        markAnswerOptions(assessment, answerValue)
                    }
                    AppConfig.answerNumericKey -> {
                        assessment.value = answerValue.answerValueNumeric.toString()
                    }
                    AppConfig.answerMultiSelectionKey -> {
                        markOptions(assessment, answerValue)
                    }
                }
                return
            }
        }
    }

    private fun markAnswerOptions(assessment: Assessment, assessmentAnswerValue: AssessmentAnswerValue) {
        // Both marking paths only set marked to true on options whose id appears among the
        // answer's options; they never clear an existing mark, and a null option list on either
        // side changes nothing.
        assessment.answersOptions?.forEach { markMatchingOption(assessmentAnswerValue, it) }
    }

    private fun markOptions(assessment: Assessment, assessmentAnswerValue: AssessmentAnswerValue) {
        assessment.answersOptions?.forEach { markOption(assessmentAnswerValue, it) }
    }

    private fun markMatchingOption(assessmentAnswerValue: AssessmentAnswerValue, option: Option) {
        assessmentAnswerValue.answerOptions?.let {
            if (it.any { answerValueOption ->
                        option.id == answerValueOption.id
                    }) {
                option.marked = true
            }
        }
    }

    private fun markOption(assessmentAnswerValue: AssessmentAnswerValue, option: Option) {
        assessmentAnswerValue.answerOptions?.forEach {
            if (option.id == it.id) {
                option.marked = true
            }
        }
    }

    override fun setPresenter(presenter: AssessmentListView) {
        this.presenter = presenter
    }

    private fun loadAssessments() {
        presenter.loadAssessments()
    }

    companion object {
        /**
         * The session id goes under the same key that onCreate reads back.
         */
        fun newInstance(sessionId: String): AssessmentListFragment {
            return AssessmentListFragment().apply {
                arguments = Bundle().apply {
                    putString("ArgumentSessionID", sessionId)
                }
            }
        }
    }
}
