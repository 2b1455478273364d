/*
 * Fragment that shows one interview's detail screen and the actions allowed on it. It reads an
 * edit-mode flag from its arguments, shows a loading state once the view exists, and asks the
 * presenter to start. When the presenter calls back with showInterviewDetail, it fills the date,
 * participants, reason and observations sections and configures the bottom buttons. Accepting goes
 * to the presenter, while cancelling opens CancelInterviewActivity. Either success sets RESULT_OK
 * and finishes the host activity. Every presenter callback first checks that the view still
 * exists, so results arriving after the view is destroyed are ignored.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewDetail

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.ExtendedMessageListener
import belritix.educaria.es.alexiaprofesores.common.adapter.NavigationListener
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.inflateView
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.cancelInterview.CancelInterviewActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import kotlinx.android.synthetic.main.fragment_interview_detail.*
import kotlinx.android.synthetic.main.fragment_interview_detail.view.*

class InterviewDetailFragment : BaseFragment(), InterviewDetailView, NavigationListener {


    // Must be injected through setPresenter before onViewCreated, which calls presenter.start(); a
    // lateinit read before that throws.
    private lateinit var presenter: InterviewDetailPresenter
    // Stays null when the host does not implement ExtendedMessageListener, and every call goes
    // through ?. so header and flag updates are then skipped.
    private var listener: ExtendedMessageListener? = null
    private var guidInterview : String? = null
    // Set only in showInterviewDetail; the button handlers, sendObservations and the reload after
    // saving all dereference it with !!, so they need a loaded interview.
    private var interviewDetail: InterviewDetail? = null
    // Falls back to false when the mode key is missing from the arguments bundle.
    private var editMode: Boolean? = false


    companion object {
        private val TAG = "InterviewDetailFragment"
        /**
         * Argument keys that a caller puts into the fragment's arguments bundle before adding it.
         */
        val guidArgumentKey: String = "ArgumentGuidInterview"
        val modeArgumentKey: String = "ArgumentInterviewModeScheduled"
        /**
         * Tags the CancelInterviewActivity launch so onActivityResult can recognise its answer.
         */
        private val cancelRequestCode = 102
    }

//region InterviewDetailView Methods

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Only a host implementing ExtendedMessageListener receives the header parts and action
        // flags.
        if (context is ExtendedMessageListener) {
            listener = context
        }
    }

    override fun setPresenter(presenter: InterviewDetailPresenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.guidInterview = arguments?.getString(guidArgumentKey)
        this.editMode = arguments?.getBoolean(modeArgumentKey, false)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_interview_detail, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empties the date, participants and reason row containers so each load appends its rows
        // to empty layouts.
        clearContainers()

        setLoadingVisible(true)
        presenter.start()

    }


    override fun showObservationsSaved(){
        if (view!=null) {
            setLoadingVisible(false)
            Toast.makeText(context, getString(R.string.updated_interview_ok), Toast.LENGTH_LONG).show()
            setEditModeButton(false)
            clearContainers()
            // Reloads the same interview after saving, and the containers were cleared just before
            // so showInterviewDetail does not duplicate rows.
            presenter.loadInterview(interviewDetail?.guidInterview!!)
        }
    }

    override fun showInterviewDetail(interviewDetail: InterviewDetail) {

        if (view!=null) {
            // Stored before bindSectionTitles and setupListeners run, because those read this
            // field rather than the parameter.
            this.interviewDetail = interviewDetail

            // Course and group are concatenated without a separator, for example "3" + "B" gives
            // "3B". All three values must be non-null.
            listener?.onMessageParts(interviewDetail.studentName!!,
                    interviewDetail.course!! + interviewDetail.group!!,
                    interviewDetail.urlProfileImage!!)

            bindSectionTitles()
            showParticipants(interviewDetail.participantsList)
            showDate(interviewDetail)
            showReason(interviewDetail)
            showObservations(interviewDetail)

            setLoadingVisible(false)

            setupListeners()
            updateActionButtons()

        }
    }

    override fun showLoadError(error: Error) {
        if (view!=null) {
            // Converts the numeric error code into a message through ErrorCode, which needs a
            // non-null context.
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("InterviewDetailError",message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
            setLoadingVisible(false)
        }
    }

    override fun showObservationsError(error:Error){
        if (view!=null) {
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("UpdateInterviewError",message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
            setLoadingVisible(false)
        }

    }

    override fun showStatusError(error:Error){
        if (view!=null) {
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("AcceptInterviewError",message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
            setLoadingVisible(false)
        }

    }


    override fun showStatusUpdated(){
        if (view!=null) {
            Toast.makeText(context, getString(R.string.interviews_list_accepted_interview), Toast.LENGTH_SHORT).show()

            //return to previous screen
            val returnIntent = Intent()
            // Reports success to the launching activity with an empty result intent, then closes
            // the screen.
            activity?.setResult(Activity.RESULT_OK, returnIntent)
            activity?.finish()
        }
    }

//endregion

//region Private Methods

    private fun showParticipants(participants: ArrayList<String>?) {
        // A null or empty list still produces one row, holding AppConstants.noneString.
        if (participants!=null && participants.isNotEmpty()) {
            participants.forEach {
                addTextView(it, R.layout.include_overview_text_view, participantsContainer.linearLayoutContainerGeneral)

            }
        }
        else {
            addTextView(AppConstants.noneString, R.layout.include_overview_text_view, participantsContainer.linearLayoutContainerGeneral)
        }
    }

    private fun showReason(interviewDetail: InterviewDetail) {

        // Only null or "" hides the whole section; a whitespace-only reason is still shown, unlike
        // the date, which uses isBlank.
        if (interviewDetail.reason!=null && interviewDetail.reason != "") {
            addTextView(interviewDetail.reason!!, R.layout.include_overview_text_view, reasonsContainer.linearLayoutContainerGeneral)
        }
        else
        {
            reasonsContainer.visibility=View.GONE
        }
    }


    // With true, the update button replaces the reject button; with false, focus leaves the
    // observations editor and the reject button returns.
    internal fun setEditModeButton(enabled : Boolean) {

        if (enabled){

            rejectInterviewBotomButton.visibility=View.GONE
            updateInterviewButton.visibility=View.VISIBLE
        }
        else{
            observationsContainer.linearLayoutContainerGeneral.reasonEditText.clearFocus()
            updateInterviewButton.visibility=View.GONE
            rejectInterviewBotomButton.visibility=View.VISIBLE
        }

    }


    // The observations container is not cleared here; its editor is refilled by setText or left as
    // it is.
    private fun clearContainers() {
        dateContainer.linearLayoutContainerGeneral.removeAllViews()
        participantsContainer.linearLayoutContainerGeneral.removeAllViews()
        reasonsContainer.linearLayoutContainerGeneral.removeAllViews()
    }

    private fun showDate(interview:InterviewDetail){
        var dateString : String
        // A null or blank date, such as "  ", shows the placeholder row instead of calling
        // DateHelper.
        if (interview.date != null && !interview.date!!.isBlank()) {
            dateString = DateHelper.formatLongDateTime(interview.date)
        }
        else
            dateString = AppConstants.noneString

        addTextView(dateString, R.layout.include_overview_text_view, dateContainer.linearLayoutContainerGeneral)
    }

    private fun showObservations(interview: InterviewDetail){

        val status = interview.interviewStatus

        // The status is compared with the first element of AppConstants.codeP and codeA. Any other
        // status leaves the observations section untouched.
        when (status) {

            // If observations exist, even as "", they are shown. If they are null and the
            // interview is the user's own, an empty editor is set up. If they are null and it is
            // not the user's own, the section is hidden.
            AppConstants.codeP[0] -> {
                if(interview.observations != null)
                    showObservationsText(interview)  //muestro las observaciones anteriores
                else if(interview.observations == null && interview.isMyInterview!!)
                    enableObservationsEdit(interview) //escribo observaciones
                else if(interview.observations == null && !interview.isMyInterview!!)
                    hideObservations() //oculto las observaciones
            }

            // Only non-blank observations are shown; a null or blank value hides the section.
            AppConstants.codeA[0] -> {
                if(interview.observations != null && !interview.observations!!.isBlank())
                    showObservationsText(interview)  //muestro las observaciones anteriores
                else
                    hideObservations()
            }
        }

    }

    private fun showObservationsText(interview: InterviewDetail) {
        observationsContainer.linearLayoutContainerGeneral.findViewById<TextInputEditText>(R.id.reasonEditText).setText(interview.observations)
        // The filled text is then subject to the same enable rule, so it stays read-only unless
        // editing is allowed.
        enableObservationsEdit(interview)
    }


    private fun enableObservationsEdit(interview: InterviewDetail) {
        // The editor is enabled only when the interview is the user's own and edit mode is true.
        observationsContainer.linearLayoutContainerGeneral.findViewById<TextInputEditText>(R.id.reasonEditText).isEnabled=interview.isMyInterview!! && editMode!!
    }

    private fun hideObservations() {
        observationsContainer.visibility=View.GONE
    }


    private fun addTextView(text:String, layoutId:Int, container: ViewGroup) {
        // The inflated layout's root must be a TextView for this cast to succeed.
        val textView = context?.let { it.inflateView(layoutId, container) } as TextView
        textView.text = text
        container.addView(textView)
    }


    private fun updateActionButtons() {
        // In edit mode on a cancelable interview, the reject button stays and is labelled by
        // ownership. Otherwise it is hidden and only the editor's enabled state is set.
        if(editMode!! && interviewDetail?.isCancelable!!){
            updateInterviewButton.visibility=View.GONE
            if(interviewDetail?.isMyInterview!!)
                rejectInterviewBotomButton.text= getString(R.string.interview_reject_button)
            else
                rejectInterviewBotomButton.text= getString(R.string.interview_reject)
        }
        else{
            rejectInterviewBotomButton.visibility=View.GONE
            observationsContainer.linearLayoutContainerGeneral.findViewById<TextInputEditText>(R.id.reasonEditText).isEnabled=
                    interviewDetail?.isMyInterview!! && editMode!!
        }

    }


    private fun bindSectionTitles(){
        dateContainer.titleContainerTextViewGeneral.text=getString(R.string.interview_date)
        participantsContainer.titleContainerTextViewGeneral.text=getString(R.string.interview_participants)

        // Repeats showReason's null-or-empty test, so both hide the reason section under the same
        // condition.
        if(interviewDetail?.reason != null && interviewDetail?.reason != "" )
            reasonsContainer.titleContainerTextViewGeneral.text=getString(R.string.interview_reason)
        else
            reasonsContainer.visibility=View.GONE

        // The title is set in every case except null observations on someone else's interview,
        // where only the editor is hidden. showObservations may still hide the whole container
        // afterwards.
        if (interviewDetail?.observations == null && interviewDetail?.isMyInterview!!)
            observationsContainer.titleContainerTextViewGeneral.text=getString(R.string.interview_observations)
        else if (interviewDetail?.observations == null && !interviewDetail?.isMyInterview!!)
            observationsContainer.linearLayoutContainerGeneral.findViewById<TextInputEditText>(R.id.reasonEditText).visibility=View.GONE
        else
            observationsContainer.titleContainerTextViewGeneral.text=getString(R.string.interview_observations)
    }


    private fun setupListeners(){

        // The focus listener is attached only when the editor can actually be edited.
        if (interviewDetail?.isMyInterview!! && editMode!!)
            observationsContainer.linearLayoutContainerGeneral.
                    findViewById<TextInputEditText>(R.id.reasonEditText).onFocusChangeListener = EditModeFocusListener(this)

        rejectInterviewBotomButton.setOnClickListener(ActionClickListener(this))

        updateInterviewButton.setOnClickListener(SecondActionClickListener(this))

        // The flags passed are: not edit mode, cancelable, acceptable and own interview, in that
        // order.
        listener?.onFlags(!editMode!!,interviewDetail?.isCancelable!!, interviewDetail?.isAceptable!!, interviewDetail?.isMyInterview!!)

    }

    internal fun launchCancelInterview() {
        val intent = Intent(context, CancelInterviewActivity::class.java)
        // The interview id is passed under the key that CancelInterviewActivity provides, and its
        // answer returns with cancelRequestCode.
        intent.putExtra(CancelInterviewActivity.getExtraInterviewId(), interviewDetail!!.guidInterview)
        startActivityForResult(intent, cancelRequestCode)
    }

    internal fun sendObservations() {
        // Sends the editor's current text, possibly empty, for the loaded interview. The outcome
        // arrives through showObservationsSaved or showObservationsError.
        presenter.sendObservations(interviewDetail?.guidInterview!!,observationsContainer.linearLayoutContainerGeneral.findViewById<TextInputEditText>(R.id.reasonEditText).text.toString())
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results are ignored, so the screen stays open.
        if (requestCode == cancelRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(this.context, getString(R.string.cancel_interview_ok), Toast.LENGTH_SHORT).show()
                //return to previous screen
                val returnIntent = Intent()
                activity?.setResult(Activity.RESULT_OK, returnIntent)
                activity?.finish()
            }
        }
    }

//endregion

    //region NavigationListener methods
    override fun onCancelInterview() {
        launchCancelInterview()
    }

    override fun onAcceptInterview() {
        // Uses the loaded interview's id, so this action needs showInterviewDetail to have run
        // first.
        presenter.setInterviewStatus(interviewDetail?.guidInterview!!)
    }
    //endregion

//region Lifecycle

    override fun onResume() {
        super.onResume()
        // Logs this screen to Firebase Analytics on each resume, skipping the call when the
        // application instance or analytics is null. It needs an attached activity.
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.interviewDetailScreen,null)
    }


//endregion

//region base screen methods
    override fun getScreenTitle(): String {
        // The log tag doubles as the screen title.
        return TAG
    }
//endregion

}
