/*
 * Shows the incidence questions for one or more students in a class session, collects the
 * teacher's answers and hands them to the presenter to save. onCreate reads the students, session
 * id and session date from the arguments. It then builds incidencesList, either from the saved
 * state or from a copy of the shared container's list. With exactly one student it asks the
 * presenter for that student's existing answers, and showAnswers writes them onto the list before
 * rebuilding the adapter. Tapping a row opens a selection dialog targeted at this fragment, and a
 * successful result refreshes the adapter. setPresenter has to run before onCreate, because
 * onCreate may already call the presenter.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IdCallback
import belritix.educaria.es.alexiaprofesores.adapter.IncidencesAdapter
import belritix.educaria.es.alexiaprofesores.ui.dialog.MultiSelectionDialog
import belritix.educaria.es.alexiaprofesores.ui.dialog.MultiSelectionDialogFragment
import belritix.educaria.es.alexiaprofesores.domain.model.containers.IncidencesListContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.AnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence
import belritix.educaria.es.alexiaprofesores.presentation.model.Option
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.presentation.studentProfile.StudentProfileActivity
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys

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

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class IncidencesListFragment : BaseIncidencesFragment(), IncidencesListView, IdCallback {

    /**
     * Request codes tell onActivityResult which dialog returned; both codes are handled the same
     * way.
     */
    private val multipleChoiceRequestCode = 2
    private val singleChoiceRequestCode = 3

    private lateinit var incidencesListAdapter: IncidencesAdapter
    private lateinit var studentsList: ArrayList<Student>
    private lateinit var incidencesListPresenter: IncidencesListContract
    private lateinit var incidencesList: ArrayList<Incidence>
    /**
     * Internal so that StudentPhotoTarget can set its icon; it is assigned only in
     * onPrepareOptionsMenu when there is exactly one student.
     */
    internal lateinit var studentProfileMenuItem: MenuItem
    private lateinit var sessionId: String
    private lateinit var sessionDate: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_incidences_list, container, false)
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
        // The profile item exists only when onCreateOptionsMenu inflated the menu, which happens
        // for a single student. The photo skips both the memory cache and the disk cache, so it is
        // fetched again every time the menu is prepared.
        if (studentsList.size == 1) {
            studentProfileMenuItem = menu!!.findItem(R.id.studentProfileItem)
            GlideApp.with(activity!!)
                .asBitmap()
                .load(studentsList[0].imageProfileUrl)
                .placeholder(R.drawable.img_placeholder_hijos)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.circleCropTransform())
                .into(StudentPhotoTarget(this, 100, 100))
        }
    }

    companion object IncidencesListFragmentFactory {
        /**
         * The saved-state key stays private; the argument keys below are public and are read
         * through them in onCreate and requestStudentIncidences.
         */
        private const val fragmentName = "IncidencesListFragment"
        private const val answersValueListKey = "BundleAnswersValueList"

        val studentsListKey = "ArgumentStudentsList"
        val sessionIdKey = "ArgumentSessionID"
        val sessionDateKey = "ArgumentSessionDate"

        fun newInstance(
            studentsList: ArrayList<Student>,
            sessionDate: String,
            sessionId: String
        ): IncidencesListFragment {
            val fragment = IncidencesListFragment()

            val args = Bundle()
            args.putParcelableArrayList(studentsListKey, studentsList)
            args.putString(sessionDateKey, sessionDate)
            args.putString(sessionIdKey, sessionId)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! calls mean the fragment must be built through newInstance; missing arguments
        // throw here.
        studentsList = arguments?.getParcelableArrayList(studentsListKey)!!
        sessionId = arguments?.getString(sessionIdKey)!!
        sessionDate = arguments?.getString(sessionDateKey)!!
        // Must run before onViewCreated calls setupAdapter and before showAnswers iterates
        // incidencesList.
        restoreIncidences(savedInstanceState)

        setHasOptionsMenu(true)
        // Runs on every creation, so answers from the presenter are applied on top of a list
        // restored from saved state as well.
        requestStudentIncidences()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the teacher's unsaved edits, so a recreated fragment does not copy the container's
        // list again.
        outState.putParcelableArrayList(answersValueListKey, incidencesList)
    }

    // Wiring methods

    override fun setPresenter(presenter: IncidencesListContract) {
        this.incidencesListPresenter = presenter
    }

    // Fragment methods

    private fun requestStudentIncidences() {
        // With several students nothing is loaded, and the list keeps its copied defaults. The
        // cast throws if studentId is not a String.
        if (studentsList.size == 1) {
            setLoadingVisible(true)
            val studentId = studentsList[0].studentId as String
            incidencesListPresenter.loadIncidenceValues(
                studentId,
                arguments?.getString(sessionIdKey)!!,
                arguments?.getString(sessionDateKey)!!
            )
        }
    }

    fun sendIncidences() {
        // Sends the whole current list, including the trailing entry that copyIncidences appends.
        incidencesListPresenter.saveIncidences(
            studentsList,
            incidencesList,
            sessionId,
            sessionDate
        )
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            // This item is only in the single-student menu, so studentsList[0] is the student
            // shown. Every item still falls through to super, and its value is returned.
            R.id.studentProfileItem -> {
                val emptyBundle = StudentProfileActivity.getExtraGuidStudent()
                navigateWithExtra(
                    StudentProfileActivity::class.java,
                    emptyBundle,
                    studentsList[0].studentId.toString()
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupAdapter() {
        // The adapter holds the same list object as incidencesList, so in-place changes appear
        // after notifyDataSetChanged. It needs the view, so it only works once onViewCreated has
        // run.
        incidencesListAdapter = IncidencesAdapter(incidencesList, this)
        view!!.findViewById<RecyclerView>(R.id.incidencesRecyclerView).adapter =
            incidencesListAdapter
    }

    //  Answers managing

    private fun restoreIncidences(savedInstanceState: Bundle?) {
        // A saved list wins over the container, so edits survive recreation.
        incidencesList = if (savedInstanceState != null) {
            savedInstanceState.getParcelableArrayList(
                answersValueListKey
            )
        } else {
            copyIncidences(IncidencesListContainer.instance.incidencesList)
        }
    }

    /**
     * Copies every incidence and gives each copy a new answersOptions list filled with copies of
     * its options, so marking options here works on separate Option objects. A null answersOptions
     * becomes an empty list. For example, three incidences in produce four out, the last one with
     * answerType noneString.
     */
    private fun copyIncidences(incidences: ArrayList<Incidence>): ArrayList<Incidence> {
        val optionsListCopy = ArrayList<Incidence>()
        for (incidence in incidences) {
            val copyIncidence = incidence.copy()

            val copyOptionsList = ArrayList<Option>()

            copyIncidence.answersOptions?.forEach { itemOption ->
                copyOptionsList.add(itemOption.copy())
            }

            copyIncidence.answersOptions = copyOptionsList
            optionsListCopy.add(copyIncidence)
        }

        // Extra entry with the "none" answer type after the copied incidences
        val incidenceNone = Incidence()
        incidenceNone.answerType = AppConfig.noneString
        optionsListCopy.add(incidenceNone)

        return optionsListCopy
    }

    private fun markOptionIfSelected(
        selectedAnswersValue: AnswerValue,
        option: Option
    ) {
        // Checks every selected position and marks on any id match, without breaking early. It
        // never sets marked back to false, so options that were already marked stay marked.
        // Example: option id 7 with position ids [3, 7] ends up marked.
        for (positionOption in selectedAnswersValue.optionsPositions) {
            if (option.id == positionOption.id) {
                option.marked = true
            }
        }
    }

    private fun markSelectedOption(
        selectedAnswersValue: AnswerValue,
        option: Option
    ) {
        // Same result as markOptionIfSelected, but it stops at the first matching position.
        for (positionOption in selectedAnswersValue.optionsPositions) {
            if (option.id == positionOption.id) {
                option.marked = true
                break
            }
        }
    }

    private fun applyAnswerOptions(filledIncidence: Incidence, selectedAnswersValue: AnswerValue) {
        filledIncidence.answersOptions?.forEach { itemOption ->
            markOptionIfSelected(selectedAnswersValue, itemOption)
        }
    }

    private fun markOptions(
        filledIncidence: Incidence,
        selectedAnswersValue: AnswerValue
    ) {
        filledIncidence.answersOptions?.forEach { option ->
            markSelectedOption(selectedAnswersValue, option)
        }
    }

    private fun applyAnswer(
        answersValue: ArrayList<AnswerValue>,
        filledIncidence: Incidence
    ) {
        // Only the first AnswerValue whose incidenceID matches is applied; an incidence with no
        // match is left untouched. Annotation and justified are copied for every answer type, but
        // only the four types below set a value or marks.
        for (selectedAnswersValue in answersValue) {
            if (filledIncidence.id == selectedAnswersValue.incidenceID) {
                filledIncidence.annotation = selectedAnswersValue.annotations
                filledIncidence.justified = selectedAnswersValue.justified

                when (filledIncidence.answerType) {
                    AppConfig.answerBooleanKey -> {
                        // Boolean and numeric answers are kept as text in value, for example a
                        // numeric 2 becomes "2".
                        filledIncidence.value =
                            selectedAnswersValue.answerBooleanValue.toString()
                    }
                    AppConfig.answerPickerKey -> {
                        markOptions(filledIncidence, selectedAnswersValue)
                    }
                    AppConfig.answerNumericKey -> {
                        filledIncidence.value =
                            selectedAnswersValue.answerNumericValue.toString()
                    }
                    AppConfig.answerMultiSelectionKey -> {
                        applyAnswerOptions(filledIncidence, selectedAnswersValue)
                    }
                }
                break
            }
        }
    }

    override fun onIdCallback(position: Int) {
        // The position indexes incidencesList. Multi-selection rows use MultiSelectionDialog, and
        // every other type, boolean and numeric included, uses MultiSelectionDialogFragment.
        // Nothing opens when answersOptions is null, and question must not be null.
        if (incidencesList[position].answerType == AppConfig.answerMultiSelectionKey) {
            incidencesList[position].answersOptions?.let {
                val incidenceDialog = MultiSelectionDialog.newInstance(
                    it,
                    incidencesList[position].question!!
                )

                incidenceDialog.setTargetFragment(this, multipleChoiceRequestCode)

                incidenceDialog.show(
                    fragmentManager!!,
                    "Dialog"
                )
            }
        } else {
            incidencesList[position].answersOptions?.let {
                val incidenceDialog = MultiSelectionDialogFragment.newInstance(
                    it,
                    incidencesList[position].question!!
                )

                incidenceDialog.setTargetFragment(this, singleChoiceRequestCode)

                incidenceDialog.show(
                    fragmentManager!!,
                    "Dialog"
                )
            }
        }
    }

    // Lifecycle methods

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK refreshes the list; any other result, or an unknown request code, is
        // ignored without calling super.
        if (requestCode == multipleChoiceRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                incidencesListAdapter.notifyDataSetChanged()
            }
        } else if (requestCode == singleChoiceRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                incidencesListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view!!.findViewById<RecyclerView>(R.id.incidencesRecyclerView).layoutManager =
            LinearLayoutManager(activity)

        view!!.findViewById<Button>(R.id.acceptIncidenceButton)
            .setOnClickListener { sendIncidences() }

        // Builds the adapter from the list prepared in onCreate; showAnswers builds it again once
        // answers arrive.
        setupAdapter()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Matches the check in onPrepareOptionsMenu, so the profile item only exists for a single
        // student.
        if (studentsList.size == 1) {
            inflater!!.inflate(R.menu.activity_incidence_menu, menu)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume; this is skipped when the application instance or its
        // analytics is null.
        AlexiaTeacherApplication.instance?.firebaseAnalytics
            ?.setCurrentScreen(
                activity!!,
                ScreenKeys.incidentFormScreen,
                null
            )
    }

    // IncidencesListView methods

    override fun showAnswers(answersValuesList: ArrayList<AnswerValue>) {
        // The presenter may answer after the view is gone; in that case the answers are dropped.
        // Otherwise they are written into incidencesList in place and the adapter is rebuilt.
        if (view != null) {
            for (filledIncidence: Incidence in incidencesList) {
                applyAnswer(answersValuesList, filledIncidence)
            }

            setLoadingVisible(false)
            setupAdapter()
        }
    }

    override fun showSaveSuccess() {
        if (view != null) {
            Toast.makeText(context, getString(R.string.incidences_save_ok), Toast.LENGTH_SHORT)
                .show()

            val activity = activity
            activity?.setResult(Activity.RESULT_OK)

            // RESULT_OK is set in every case, but only a multi-student screen closes after saving;
            // a single student's screen stays open.
            if (studentsList.size > 1) {
                activity?.finish()
            }
        }
    }

    override fun showLoadError(error: Error) {
        if (view != null) {
            setLoadingVisible(false)
            val errorMessage = ErrorCode.getMessage(error.errorCode!!, context!!)
            Log.d("InciByStudentAndSession", errorMessage)

            // Error THIRTEEN is only logged with no toast, but handleError still receives it.
            if (error.errorCode != ErrorCode.THIRTEEN.errorCode) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
                    .show()
            }
            handleError(error)
        }
    }

    override fun showUpdateError(error: Error) {
        if (view != null) {
            setLoadingVisible(false)
            val errorMessage = ErrorCode.getMessage(error.errorCode!!, context!!)
            Log.d("ReportIncidenceError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()

            handleError(error)
        }
    }

    override fun getScreenTitle(): String {
        return fragmentName
    }
}
