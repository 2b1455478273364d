/*
 * Shows the detail of one class session and lets the teacher open related lists from it. onCreate
 * reads the session date and guid from the fragment arguments. onViewCreated then sets titles and
 * click listeners and calls reloadContainers, which clears the four containers and asks the
 * injected presenter to load. The presenter answers through the show* callbacks, which fill
 * incidences, duties, activities and annotations and push header data to a DetailListener host.
 * Each open* method starts an activity for result, and any result clears and reloads every
 * container, so the view is rebuilt after every child screen returns.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.DetailListener
import belritix.educaria.es.alexiaprofesores.common.adapter.LifecycleListener
import belritix.educaria.es.alexiaprofesores.presentation.assessmentList.AssessmentListActivity
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.DidacticScheduleActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.model.DuttiesDay
import belritix.educaria.es.alexiaprofesores.presentation.model.DutyOverview
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceOverview
import belritix.educaria.es.alexiaprofesores.presentation.model.RelatedActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.SessionDetail
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.DutiesOverViewListToDuttiesDayList
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.StudentsListActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionActivity
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.inflateView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import kotlinx.android.synthetic.main.fragment_session_detail.*
import kotlinx.android.synthetic.main.fragment_session_detail.view.*
import kotlinx.android.synthetic.main.include_linear_layout_container.view.*

class SessionDetailFragment : BaseFragment(), SessionDetailView, LifecycleListener {

    // Injected through setPresenter; it must be set before onViewCreated, because reloadContainers
    // calls presenter.start and an unset lateinit throws UninitializedPropertyAccessException.
    private lateinit var presenter: SessionDetailPresenter
    // Set in onAttach only when the host context implements DetailListener; otherwise it stays
    // null and the header and register flag are never pushed.
    private var listener: DetailListener? = null
    // Both values come from the fragment arguments in onCreate and are null if the keys are
    // absent; onBegin unwraps them with !! and throws in that case.
    private var sessionDate: String? = null
    private var sessionGuid: String? = null
    // Cached by showSessionDetail; until the first load arrives, the open* methods pass null for
    // the session name and subject extras.
    private var sessionDetail: SessionDetail? = null
    // Set to true by showAssessmentsLoaded and never reset in this class.
    private var evaluated: Boolean = false
    // Set by showAssessmentError only.
    private var hasError: Boolean = false

    override fun getScreenTitle(): String = TAG


    // The request codes tag each launch, but onActivityResult reloads without checking them;
    // openStudentsList also reuses requestCodeAssessments (1).
    companion object ArgumentKeys {
        val TAG = "SessionDetailFragment"
        val argumentDateKey: String = "ArgumentDate"
        val argumentGuidSessionKey: String = "ArgumentGuidSession"
        val requestCodeAssessments: Int = 1
        val requestCodeIncidencesSchedule: Int = 2
        val requestCodeDutiesSchedule: Int = 3
        val requestCodeActivitiesSchedule: Int = 4
        private val REQUEST_CODE_RELATED_ACTIVITIES: Int = 5
    }

    // Passes annotationsKey as the list choice and sends the session name both as sessionNameKey
    // and as sessionTitleKey.
    fun openIncidencesSchedule () {


        val intent = Intent(context, DidacticScheduleActivity::class.java)

        intent.putExtra(DidacticScheduleActivity.sessionIdKey, sessionGuid)
        intent.putExtra(DidacticScheduleActivity.sessionNameKey, sessionDetail?.sessionName)
        intent.putExtra(DidacticScheduleActivity.guidSubjectKey, sessionDetail?.guidSubject)
        intent.putExtra(DidacticScheduleActivity.sessionDateKey, sessionDate)
        intent.putExtra(DidacticScheduleActivity.chooseListKey,
                DidacticScheduleActivity.annotationsKey)
        intent.putExtra(DidacticScheduleActivity.sessionTitleKey, sessionDetail?.sessionName)

        startActivityForResult(intent, requestCodeIncidencesSchedule)

    }

    // Unlike the incidences and duties launches, this one sets sessionNameKey but no
    // sessionTitleKey.
    fun openActivitiesSchedule () {

        val intent = Intent(context, DidacticScheduleActivity::class.java)
        intent.putExtra(DidacticScheduleActivity.sessionIdKey, sessionGuid)
        intent.putExtra(DidacticScheduleActivity.sessionDateKey, sessionDate)
        intent.putExtra(DidacticScheduleActivity.chooseListKey,
                DidacticScheduleActivity.activitiesKey)
        intent.putExtra(DidacticScheduleActivity.sessionNameKey, sessionDetail?.sessionName)
        intent.putExtra(DidacticScheduleActivity.guidSubjectKey, sessionDetail?.guidSubject)
        startActivityForResult(intent, requestCodeActivitiesSchedule)

    }

    fun openAssessmentList () {

        val intent = Intent(context, AssessmentListActivity::class.java)

        intent.putExtra(AssessmentListActivity.sessionId, sessionGuid)
        intent.putExtra(AssessmentListActivity.sessionDate, sessionDate)

        startActivityForResult(intent, requestCodeAssessments)

    }

    // Sends the session name only as sessionTitleKey, with no sessionNameKey extra.
    fun openDutiesSchedule () {

        val intent = Intent(context, DidacticScheduleActivity::class.java)
        intent.putExtra(DidacticScheduleActivity.sessionIdKey, sessionGuid)
        intent.putExtra(DidacticScheduleActivity.guidSubjectKey, sessionDetail?.guidSubject)
        intent.putExtra(DidacticScheduleActivity.sessionDateKey, sessionDate)
        intent.putExtra(DidacticScheduleActivity.chooseListKey,
                DidacticScheduleActivity.dutiesKey)
        intent.putExtra(DidacticScheduleActivity.sessionTitleKey, sessionDetail?.sessionName)

        startActivityForResult(intent, requestCodeDutiesSchedule)
    }

    // The result comes back under request code 1, the same as the assessment list, and triggers
    // the same full reload.
    fun openStudentsList () {

        val intent = Intent(context, StudentsListActivity::class.java)

        intent.putExtra(StudentsListActivity.extraGuidSession, sessionGuid)
        intent.putExtra(StudentsListActivity.extraDate, sessionDate)
        intent.putExtra(StudentsListActivity.extraGuidSubject, sessionDetail?.guidSubject)
        intent.putExtra(StudentsListActivity.extraSubjectName, sessionDetail?.sessionName)

        startActivityForResult(intent, requestCodeAssessments)
    }

    // The show* methods only append views, so clearing first keeps a reload from duplicating rows;
    // annotations live in linearLayoutParentContainer while the other three use
    // linearLayoutContainerGeneral, matching where their rows are added.
    private fun reloadContainers () {

        incidencesContainer.linearLayoutContainerGeneral.removeAllViews()
        dutiesContainer.linearLayoutContainerGeneral.removeAllViews()
        activitiesContainer.linearLayoutContainerGeneral.removeAllViews()
        annotationsContainer.linearLayoutParentContainer.removeAllViews()

        presenter.start()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.fragment_session_detail, container, false)
    }





    // Arguments are read here, before onViewCreated starts the load that depends on them.
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        sessionDate = arguments?.getString(argumentDateKey)
        sessionGuid = arguments?.getString(argumentGuidSessionKey)

    }

    // The view check drops callbacks that arrive after the view is gone, since the synthetic view
    // accessors need a live view; errorCode is cast with as Int and throws ClassCastException if
    // it holds another type.
    override fun showSessionDetailError(error: Error) {

        if(this.view != null) {

            val message: String = ErrorCode.getMessage(error.errorCode as Int, context!!)

            Log.d("StudentProfileError", message)
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show()

            handleError(error)

            setLoadingVisible(false)
        }
    }

    // Reveals the evaluate button once the presenter reports that assessments have loaded.
    override fun showAssessmentsLoaded() {

        if(this.view != null) {

            evaluated = true
            evaluateSessionButton.visibility = View.VISIBLE
        }

    }

    // Unlike the other error handlers, this one records the failure in hasError and hides the
    // loading state before showing the message.
    override fun showAssessmentError(error: Error) {

        if(this.view != null) {

            hasError = true
            setLoadingVisible(false)
            val message: String = ErrorCode.getMessage(error.errorCode as Int, context!!)

            Log.d("AssessmentListError", message)
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show()

            handleError(error)
        }
    }

    // The mapped error message is only logged; the toast always shows the fixed related-activities
    // error string.
    override fun showRelatedActivitiesError(error: Error) {

        if(this.view != null) {
            val message: String = ErrorCode.getMessage(error.errorCode as Int, context!!)

            Log.d("StudentProfileError", message)
            Toast.makeText(this.context, getString(R.string.session_detail_error_related_activities), Toast.LENGTH_SHORT).show()

            handleError(error)
            setLoadingVisible(false)
        }
    }

    // Order matters: titles and listeners are set on the fresh views before reloadContainers
    // clears them and starts the presenter, and the loading state is turned on last.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setContainerTitles()

        setContainerClickListeners()

        reloadContainers()

        setLoadingVisible(true)
    }

    // Reports the screen to analytics only when the application instance and its analytics object
    // both exist; activity!! throws if the fragment is no longer attached.
    override fun onResume() {
        super.onResume()

        if (AlexiaTeacherApplication.instance?.firebaseAnalytics != null) {

            val currentScreen: String = ScreenKeys.sessionDetailScreen

            AlexiaTeacherApplication.instance!!.firebaseAnalytics!!.setCurrentScreen(this.activity!!, currentScreen, null)
        }
    }

    override fun onAttach(context: Context?) {

        super.onAttach(context)

        if (context is DetailListener) {
            listener = context
        }

    }





    // Starts the related-activities load for this session; the presenter replies through
    // showRelatedActivities or showRelatedActivitiesError, which hide the loading state again.
    override fun onBegin() {

        setLoadingVisible(true)
        presenter.loadRelatedActivities(sessionGuid!!, sessionDate!!)

    }

    // Simulates a tap on the incidences container, so whatever listener setContainerClickListeners
    // installed there runs.
    override fun onHalt() {

        incidencesContainer.performClick()
    }

    override fun setPresenter(presenter: SessionDetailPresenter) {
        this.presenter = presenter
    }

    // Reloads on every result, including cancelled ones and any request code, so returning from
    // any launched screen refreshes all containers.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        reloadContainers()
    }

    override fun showSessionDetail(sessionDetail: SessionDetail) {

        if(this.view != null) {

            this.sessionDetail = sessionDetail

            if(listener != null) {
                // Header text is startHour, hourRangeConnector and endHour joined by spaceSeparator. The
                // sessionName!! throws on a null name. Without a DetailListener host, no header or
                // flag is pushed.
                listener!!.onDetails(
                        sessionDetail.startHour + AppConstants.spaceSeparator +
                                AppConstants.hourRangeConnector + AppConstants.spaceSeparator + sessionDetail.endHour,
                        AppConstants.spaceSeparator + AppConstants.dashSeparator + AppConstants.spaceSeparator + sessionDetail.group,
                        DateHelper.formatDateTime(sessionDate),
                        sessionDetail.sessionName!!)
            }

            // hasTakenRegister is unwrapped with !! and throws if the model leaves it null.
            if(listener != null) {
                listener!!.onFlag(sessionDetail.hasTakenRegister!!)
            }

            // Totals are wrapped in parentheses, so 3 becomes "(3)"; string concatenation would
            // turn a null total into "(null)".
            incidencesContainer.totalContainerTextViewGeneral.text = "(" + sessionDetail.totalIncidences + ")"
            dutiesContainer.totalContainerTextViewGeneral.text = "(" + sessionDetail.totalDuties + ")"
            activitiesContainer.totalContainerTextViewGeneral.text = "(" + sessionDetail.totalActivities + ")"
            annotationsContainer.totalContainerTextViewAnnotations.text = "(" + sessionDetail.totalAnnotations + ")"

            // These calls append into containers that reloadContainers emptied before the
            // presenter started.
            showIncidences(sessionDetail.incidencesList)
            showDuties(sessionDetail.dutiesList)
            showActivities(sessionDetail.activitiesList)
            showAnnotations(sessionDetail.annotationsList)

            setEvaluated(sessionDetail.isSessionEvaluated)
            setLoadingVisible(false)

        }
    }

    // A null flag is treated the same as false and gets the unassessed style and label.
    private fun setEvaluated(isSessionEvaluated: Boolean?) {

        if(isSessionEvaluated != null && isSessionEvaluated) {
            evaluateSessionButton.setBackgroundResource(R.drawable.shape_incidence_assessed_button)
            evaluateSessionButton.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            evaluateSessionButton.text = resources.getString(R.string.assesment_session_button_assesed)
        } else {
            evaluateSessionButton.setBackgroundResource(R.drawable.shape_incidence_button)
            evaluateSessionButton.setTextColor(ContextCompat.getColor(context!!, R.color.alexia_blue_color))
            evaluateSessionButton.text = resources.getString(R.string.assessment_session_button)
        }


    }

    // Forwards the loaded list straight to the launcher; nothing is shown inside this fragment.
    override fun showRelatedActivities(relatedActivities: ArrayList<RelatedActivity>) {

        if(this.view != null) {

            openRelatedActivities(relatedActivities)
        }
    }

    // Titles are set on every view creation because the container layouts are shared includes that
    // have no titles of their own.
    private fun setContainerTitles() {

        incidencesContainer.titleContainerTextViewGeneral.text = getString(R.string.incidences_incidences)
        activitiesContainer.titleContainerTextViewGeneral.text = getString(R.string.events_activities)
        dutiesContainer.titleContainerTextViewGeneral.text = getString(R.string.events_tasks)
        annotationsContainer.titleContainerTextViewAnnotations.text = getString(R.string.events_annotations)
    }

    // Each container and the evaluate button gets its own listener object that wraps this
    // fragment.
    private fun setContainerClickListeners() {

        activitiesContainer.setOnClickListener(FourthActionListener(this))

        incidencesContainer.setOnClickListener(SecondActionListener(this))

        dutiesContainer.setOnClickListener(ThirdActionListener(this))

        annotationsContainer.setOnClickListener(FirstActionListener(this))

        evaluateSessionButton.setOnClickListener(AnalyticsActionListener(this))
    }

    // Always sends a freshly built AnnotationCard alongside the related activities; the result,
    // under code 5, triggers the usual full reload.
    private fun openRelatedActivities(relatedActivities: ArrayList<RelatedActivity>) {

        val intent = Intent(this.context, SubentityDetailSessionActivity::class.java)

        intent.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_ID, sessionGuid)
        intent.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_DATE, sessionDate)
        intent.putExtra(SubentityDetailSessionActivity.EXTRA_RELATED_ACTIVITIES, relatedActivities)
        intent.putExtra(SubentityDetailSessionActivity.EXTRA_ANNOTATION, AnnotationCard())

        startActivityForResult(intent, REQUEST_CODE_RELATED_ACTIVITIES)

    }

    // A null list and an empty list both produce the single no-incidences row. Each entry renders
    // as totalNumber, spaceSeparator, then title, so a count of 2 with the title "Late" gives 2,
    // the separator and "Late".
    private fun showIncidences(incidences: ArrayList<IncidenceOverview>?) {

        if (incidences != null) {

            if (!incidences.isEmpty()) {

                for (it in incidences) {

                    val title: String = it.totalNumber.toString() + AppConstants.spaceSeparator + it.title
                    addTextView(title, R.layout.include_overview_text_view, incidencesContainer.linearLayoutContainerGeneral)
                }
            } else {

                val title: String = getString(R.string.session_detail_no_incidences)

                addTextView(title, R.layout.include_overview_text_view, incidencesContainer.linearLayoutContainerGeneral)
            }
        } else {

            val title: String = getString(R.string.session_detail_no_incidences)

            addTextView(title, R.layout.include_overview_text_view, incidencesContainer.linearLayoutContainerGeneral)
        }
    }

    // The mapper groups the flat duty list into days. Each day adds one date header row followed
    // by one row per duty string; a null duty list inside a day adds no rows.
    private fun showDuties(duties: ArrayList<DutyOverview>?){

        if (duties != null) {

            if (!duties.isEmpty()) {

                val duttiesDayList: ArrayList<DuttiesDay> = DutiesOverViewListToDuttiesDayList.turnInto(duties)

                for (it in duttiesDayList) {

                    // The header is skipped both for a real null and for the literal text "null",
                    // so such a day lists its duties without a date label.
                    if (it.date != null && it.date != "null") {
                        Log.d("it.date", "------> " + it.date)
                        val dateLabel: String = DateHelper.getDateLabel(context!!, it.date)

                        addTextView(dateLabel, R.layout.include_date_duty_text_view, dutiesContainer.linearLayoutContainerGeneral)
                    }

                    it.duttiesList?.forEach {

                        addTextView(it, R.layout.include_overview_text_view, dutiesContainer.linearLayoutContainerGeneral)
                    }
                }
            } else {

                val duty: String = getString(R.string.session_detail_no_duties)

                addTextView(duty, R.layout.include_overview_text_view, dutiesContainer.linearLayoutContainerGeneral)

            }
        } else {

            val duty: String = getString(R.string.session_detail_no_duties)

            addTextView(duty, R.layout.include_overview_text_view, dutiesContainer.linearLayoutContainerGeneral)
        }



    }

    // Each activity is added as a nested block through addTextBlock, while the empty-case
    // placeholder is a plain overview text view.
    private fun showActivities(activities: ArrayList<String>?) {

        if (activities != null) {

            if (!activities.isEmpty()) {

                activities.forEach {

                    addTextBlock(activitiesContainer, it)
                }
            } else {

                val activity: String = getString(R.string.session_detail_no_activities)

                addTextView(activity, R.layout.include_overview_text_view, activitiesContainer.linearLayoutContainerGeneral)
            }
        } else {

            val activity: String = getString(R.string.session_detail_no_activities)

            addTextView(activity, R.layout.include_overview_text_view, activitiesContainer.linearLayoutContainerGeneral)
        }
    }

    // An empty annotation string is shown as "-" so its block is not blank; the placeholder goes
    // into linearLayoutParentContainer, the same container the blocks use.
    private fun showAnnotations(annotations: ArrayList<String>?) {

        if (annotations != null) {

            if (!annotations.isEmpty()) {

                annotations.forEach {

                    if(it == "") {
                        addInflatedTextBlock(annotationsContainer,"-")
                    } else {
                        addInflatedTextBlock(annotationsContainer, it)
                    }
                }
            } else {

                val annotation: String = getString(R.string.session_detail_no_annotations)

                addTextView(annotation, R.layout.include_overview_text_view, annotationsContainer.linearLayoutParentContainer)

            }
        } else {

            val annotation: String = getString(R.string.session_detail_no_annotations)

            addTextView(annotation, R.layout.include_overview_text_view, annotationsContainer.linearLayoutParentContainer)
        }
    }

    // Inflates the given layout and casts the root to TextView, so the layout's root must be a
    // TextView; if the fragment has no context the cast of null throws. The view is appended at
    // the end of the container.
    private fun addTextView(it: String, layout: Int, linearLayoutContainer: ViewGroup) {

        val activityTextView = context?.let { it.inflateView(layout, linearLayoutContainer) } as TextView
        activityTextView.text = it
        linearLayoutContainer.addView(activityTextView)
    }

    // Inflates include_linear_layout_container, sets its overviewTextView to the text and appends
    // it inside the target view's linearLayoutContainerGeneral; a null context makes the cast
    // throw.
    private fun addTextBlock(view: View, it: String) {

        val parent: LinearLayout = context?.let { it.inflateView(R.layout.include_linear_layout_container, view.linearLayoutContainerGeneral) } as LinearLayout
        parent.overviewTextView.text = it
        view.linearLayoutContainerGeneral.addView(parent)
    }

    // Same as addTextBlock, but it appends into linearLayoutParentContainer, which the annotations
    // container uses instead of linearLayoutContainerGeneral.
    private fun addInflatedTextBlock(view: View, it: String) {

        val parent: LinearLayout = context?.let { it.inflateView(R.layout.include_linear_layout_container, view.linearLayoutParentContainer) } as LinearLayout
        parent.overviewTextView.text = it
        view.linearLayoutParentContainer.addView(parent)
    }



}
