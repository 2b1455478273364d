/*
 * Runs a three-page interview wizard for one student: participants, schedule and observations.
 * Each Next press asks the current page's fragment for its result. A successful result is copied
 * into newInterviewData and the pager advances; on the last page the data is sent through the
 * presenter instead, and the activity finishes with RESULT_OK when onInterviewSent arrives. The
 * pager gets TouchBlocker as its touch listener, and page changes here are made by the Back and
 * Next buttons. newInterviewData survives recreation through the saved-state bundle, and
 * setPresenter must be called before Next is pressed on the last page.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.adapter.PagerItemAdapter
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseInterviewFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.NonScrollingNestedViewPager
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseInterviewCommunicationInformation
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.NewInterviewData
import belritix.educaria.es.alexiaprofesores.presentation.model.ObservationsInterviewCommunicationInformation
import belritix.educaria.es.alexiaprofesores.presentation.model.ParticipantsInterviewCommunicationInformation
import belritix.educaria.es.alexiaprofesores.presentation.model.ScheduleInterviewCommunicationInformation
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.observations.ObservationsFragment
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.participants.ParticipantsFragment
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.participants.ParticipantsLoaderPresenter
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule.SchedulePresenter
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule.SchedulesListFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

class NewInterviewFragment : BaseFragment(), NewInterviewView {

    /**
     * Holds the three step fragments in pager order; goToNextPage reads the current one back from
     * it by pager index.
     */
    internal lateinit var pagerComponentAdapter: PagerItemAdapter
    /**
     * Read from the arguments in onCreate, which throws if the childGuidKey argument is missing,
     * so create this fragment only through newInstance.
     */
    private lateinit var studentId: String

    /**
     * Initialised in onViewCreated, either from the saved state or fresh for studentId, and then
     * filled step by step by the apply methods.
     */
    private lateinit var newInterviewData: NewInterviewData
    /**
     * Set through setPresenter by the hosting activity and used by submitInterview.
     */
    private lateinit var presenter: NewInterviewPresenter

    companion object NewInterviewFragmentCompanion {
        private const val newInterviewStateKey = "new_interview_state"
        private const val positionStateKey = "position_state"
        private var newInterviewDataKey = "newInterviewData"

        private var fragmentTag = "NewInterviewFragment"
        val fragmentTagValue: String
            get() = fragmentTag

        private var childGuidKey = "childGuid"

        /**
         * This is the only place that stores childGuid in the arguments that onCreate requires.
         */
        fun newInstance(childGuid: String): NewInterviewFragment {
            val fragment: NewInterviewFragment = NewInterviewFragment()
            val args = Bundle()
            args.putString(childGuidKey, childGuid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getScreenTitle(): String {
        return fragmentTag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_interview, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = arguments
        // A missing bundle and a missing key both throw here through !!.
        studentId = bundle?.getString(childGuidKey)!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the collected step answers across recreation; onViewCreated restores them under
        // the same key.
        outState.putParcelable(newInterviewDataKey, newInterviewData)
        super.onSaveInstanceState(outState)
    }

    override fun onInterviewSent() {
        // Skips the toast and finish when the view is gone, for example when the result arrives
        // after the fragment's view was destroyed.
        if (view != null) {
            Toast.makeText(context, getString(R.string.new_interview_send_ok), Toast.LENGTH_SHORT)
                .show()
            val intent = Intent()
            // The empty intent carries only the RESULT_OK code back to the caller.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    override fun onInterviewError(error: Error) {
        if (view != null) {
            // Maps the error code to a localized message; the cast requires errorCode to be an
            // Int.
            val errorMessage: String = ErrorCode.getMessage(error.errorCode as Int, this.context!!)
            Log.d("sendInterviewError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
            // Hides the loading indicator shown by submitInterview, so the user can press Next
            // again.
            setLoadingVisible(false)
        }
    }

    override fun setPresenter(presenter: NewInterviewPresenter) {
        this.presenter = presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved bundle restores earlier answers; otherwise a new NewInterviewData is built from
        // studentId alone.
        newInterviewData = (savedInstanceState?.get(newInterviewDataKey) as NewInterviewData?)
            ?: NewInterviewData(studentId)
        setupViewPager()
        setupButtons()
    }

    private fun createParticipantsStep(): BaseInterviewFragment {
        val fragment = ParticipantsFragment.newInstance()
        val presenter = ParticipantsLoaderPresenter(studentId)
        // Each step presenter is attached with this fragment's context and the shared repository
        // before the step fragment receives it.
        presenter.attach(this.context!!, fragment, repository)
        fragment.setPresenter(presenter)
        return fragment
    }

    private fun createScheduleStep(): BaseInterviewFragment {
        val fragment = SchedulesListFragment.newInstance()
        val presenter = SchedulePresenter()
        presenter.attach(this.context!!, fragment, repository)
        fragment.setPresenter(presenter)
        return fragment
    }

    /**
     * The page order fixes the step order: index 0 is participants, 1 is schedule and 2 is
     * observations. goToNextPage tells the steps apart by result type, not by index.
     */
    private fun createPages() = listOf(
        createParticipantsStep(),
        createScheduleStep(),
        ObservationsFragment()
    )

    private fun setupViewPager() {
        view!!.findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager)
            .setOnTouchListener(TouchBlocker)
        // Builds the adapter on this fragment's fragmentManager with a fresh set of step fragments
        // each time the view is created.
        val adapter: PagerItemAdapter = PagerItemAdapter(this.fragmentManager!!, createPages())
        pagerComponentAdapter = adapter
        // With three pages, a limit of 4 covers every page, so no step fragment is dropped for
        // being off screen.
        view!!.findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager).offscreenPageLimit = 4
        view!!.findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager).adapter = adapter
        setupPageListener()
    }

    private fun setupButtons() {
        view!!.findViewById<Button>(ViewIds.buttonBack)
            .setOnClickListener(BackButtonListener(this))
        view!!.findViewById<Button>(ViewIds.buttonNext)
            .setOnClickListener(NextButtonListener(this))
    }

    private fun setupPageListener() {
        view!!.findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager)
            .addOnPageChangeListener(InterviewPageListener(this))
    }

    private fun submitInterview() {
        // Shows loading first; only onInterviewError hides it again, because a successful send
        // finishes the activity.
        setLoadingVisible(true)
        presenter.sendInterview(newInterviewData)
    }

    internal fun updateNextButtonLabel(label: Int) {
        // label is a string resource id.
        view!!.findViewById<Button>(ViewIds.buttonNext).text = getString(label)
    }

    /**
     * Each argument is a drawable resource id: one icon per step, plus the two progress bullets
     * between them.
     */
    internal fun setTabIcons(
        step1Icon: Int, step2Icon: Int, step3Icon: Int,
        progressLeft: Int, progressRight: Int
    ) {
        view!!.findViewById<ImageView>(ViewIds.participantsImageView)
            .setImageDrawable(ContextCompat.getDrawable(context!!, step1Icon))
        view!!.findViewById<ImageView>(ViewIds.scheduleImageView)
            .setImageDrawable(ContextCompat.getDrawable(context!!, step2Icon))
        view!!.findViewById<ImageView>(ViewIds.observationImageView)
            .setImageDrawable(ContextCompat.getDrawable(context!!, step3Icon))
        view!!.findViewById<ImageView>(ViewIds.bulletsLeftImageView)
            .setImageDrawable(ContextCompat.getDrawable(context!!, progressLeft))
        view!!.findViewById<ImageView>(ViewIds.bulletsRightImageView)
            .setImageDrawable(ContextCompat.getDrawable(context!!, progressRight))
    }

    /**
     * Each argument is a Typeface style constant, applied with a null family so that only the
     * style changes.
     */
    internal fun setBoldTextView(styleStep1: Int, styleStep2: Int, styleStep3: Int) {
        view!!.findViewById<TextView>(ViewIds.participantsTextView).setTypeface(null, styleStep1)
        view!!.findViewById<TextView>(ViewIds.scheduleTextView).setTypeface(null, styleStep2)
        view!!.findViewById<TextView>(ViewIds.observationsTextView).setTypeface(null, styleStep3)
    }

    internal fun goToPreviousPage() {
        // Moves back without reading or clearing the current step's answer, so values already
        // applied stay in newInterviewData.
        view!!.findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager)
            .setCurrentItem(view!!.findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager).currentItem - 1)
    }

    internal fun goToNextPage() {
        // getInterviewInformation returns the current step's result; a null result throws here.
        val item: BaseInterviewCommunicationInformation = pagerComponentAdapter
            .getItem(view!!.findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager).currentItem)
            .getInterviewInformation()!!
        // A failed step keeps the pager where it is and shows that step's reason.
        if (item.success) {
            // Steps are told apart by result type; any result that is neither participants nor
            // schedule is treated as observations, and the cast below throws for any other type.
            if (item is ParticipantsInterviewCommunicationInformation) {
                applyParticipants(item)
                view!!.findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager)
                    .setCurrentItem(view!!.findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager).currentItem + 1)
            } else if (item is ScheduleInterviewCommunicationInformation) {
                applySchedule(item)
                view!!.findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager)
                    .setCurrentItem(view!!.findViewById<NonScrollingNestedViewPager>(ViewIds.viewPager).currentItem + 1)
            } else {
                // The last step submits instead of advancing, and the pager index stays unchanged.
                applyObservations(item as ObservationsInterviewCommunicationInformation)
                submitInterview()
            }
        } else {
            showError(item)
        }
    }

    private fun applyParticipants(information: ParticipantsInterviewCommunicationInformation) {
        // Overwrites any earlier list, so going back to a step and pressing Next again replaces
        // its answer.
        newInterviewData.participantsIdsList = information.participants
    }

    private fun applySchedule(information: ScheduleInterviewCommunicationInformation) {
        // The schedule step supplies both the slot id and its date.
        newInterviewData.scheduleId = information.guidSchedule
        newInterviewData.date = information.date
    }

    private fun applyObservations(information: ObservationsInterviewCommunicationInformation) {
        newInterviewData.reason = information.observations
    }

    private fun showError(information: BaseInterviewCommunicationInformation) {
        // Uses the step result's reason text as the toast message.
        Toast.makeText(context, information.reason, Toast.LENGTH_SHORT).show()
    }
}
