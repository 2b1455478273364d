/*
 * Shows one communication on a read-only detail screen and lets the teacher reply, see the
 * receivers and download attachments. Once the view is created it wires the receivers click and,
 * if the network is up, shows the loading state and starts the presenter; with no network it shows
 * a toast and closes the activity. The presenter calls back showCommunicationDetail or showError,
 * which fill the screen or close it and hide the loading state. The stored communicationDetail is
 * what the reply and receivers handlers read, and setPresenter must run before onViewCreated.
 */
package belritix.educaria.es.alexiaprofesores.presentation.communicationDetail

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.dialogs.receivers.ReceiversDialogFragment
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.StringListUtils
import belritix.educaria.es.alexiaprofesores.utils.inflateView
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Attachment
import belritix.educaria.es.alexiaprofesores.presentation.model.CommunicationDetail
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import belritix.educaria.es.alexiaprofesores.presentation.newCommunication.NewCommunicationActivity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.CardView
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

class CommunicationDetailFragment : BaseFragment(), CommunicationDetailView {

    /*
        Variables
     */
    internal lateinit var presenter: CommunicationDetailPresenter
    /**
     * Set only in showCommunicationDetail; openNewCommunication, the answer-button check and
     * ReceiversClickListener read it, so they depend on a detail having been shown.
     */
    internal lateinit var communicationDetail: CommunicationDetail


    /*
        View Functions
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_communication_detail, container, false)
    }

    override fun setPresenter(presenter: CommunicationDetailPresenter) {
        this.presenter = presenter
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to Firebase Analytics on every resume; the safe calls skip reporting
        // when the application instance or its analytics object is null.
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.communicationStudentDetailScreen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setReceiversClickListener()
        loadCommunication()
    }

    private fun loadCommunication() {
        // With no connection the presenter is never started: a short error toast appears and the
        // hosting activity is closed.
        if (isNetworkAvailable()) {
            startPresenter()
        } else {
            Toast.makeText(context, getString(R.string.error_connection), Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
    }

    override fun showCommunicationDetail(communicationDetail: CommunicationDetail) {
        // The result may arrive after the view is destroyed; it is then dropped and nothing, not
        // even communicationDetail, is updated.
        if(view != null){
            this.communicationDetail = communicationDetail
            view!!.findViewById<TextView>(ViewIds.senderTextView).text = communicationDetail.senderName
            view!!.findViewById<TextView>(ViewIds.dateTextView).text = DateHelper.formatSpanishDate(communicationDetail.date)
            view!!.findViewById<TextView>(ViewIds.subjectTextView).text = communicationDetail.title
            showReceivers(communicationDetail)
            showDescription(communicationDetail)
            // attachmentList and isContestable must be non-null here, or the assertions throw
            // before the loading state is hidden.
            showAttachments(communicationDetail.attachmentList!!)
            setupAnswerButton(communicationDetail.isContestable!!)
            setLoadingVisible(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showError(error: Error) {
        if(view != null) {
            // The error code is turned into a user message through ErrorCode, then logged, shown
            // as a toast and handled; the loading indicator is hidden last.
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, this.context!!)
            Log.d("StudentProfileError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
            setLoadingVisible(false)
        }
    }


    override fun handleError(error: Error) {
        // Codes that ErrorCode marks for logout end the session through the base presenter; any
        // other error closes this screen's activity.
        if (ErrorCode.shouldLogOut(error.errorCode!!)) {
            basePresenter.logout()
        } else {
            activity?.finish()
        }
    }

    companion object {

        private const val TAG = "CommunicationDetailFrag"

        private const val REQUEST_NEW_COMMUNICATION = 2
    }

    override fun getScreenTitle(): String {
        // The screen title is the fixed log tag, not a localized string.
        return TAG
    }

    /*
        Functions
     */

    internal fun openNewCommunication() {
        // The reply is prefilled with the sender's id, name and role and the original title, and
        // is opened in answer mode.
        val intent = Intent(context, NewCommunicationActivity::class.java)
        intent.putExtra(NewCommunicationActivity.EXTRA_SENDER_ID, communicationDetail.senderId)
        intent.putExtra(NewCommunicationActivity.EXTRA_SENDER_NAME, communicationDetail.senderName)
        intent.putExtra(NewCommunicationActivity.EXTRA_SENDER_ROLE, communicationDetail.senderRole)
        intent.putExtra(NewCommunicationActivity.EXTRA_SUBJECT, communicationDetail.title)
        intent.putExtra(NewCommunicationActivity.EXTRA_MODE, NewCommunicationActivity.MODE_ANSWER)
        // REQUEST_NEW_COMMUNICATION (2) tags the result of the reply screen when it comes back to
        // this fragment.
        startActivityForResult(intent, REQUEST_NEW_COMMUNICATION)
    }

    private fun startPresenter() {
        // Loading is shown before start and stays visible until showCommunicationDetail or
        // showError hides it.
        setLoadingVisible(true)
        presenter.start()
    }

    private fun setReceiversClickListener() {
        val lnSeeContactsAction = view!!.findViewById<LinearLayout>(ViewIds.receiversLinearLayout)
        lnSeeContactsAction.setOnClickListener(ReceiversClickListener(this))
    }

    private fun showDescription(communicationDetail: CommunicationDetail) {
        // Only the exact empty string gets the "-" placeholder; any other text is parsed as HTML.
        if (communicationDetail.description != "") {
            // From API 24 the overload with flags is used in compact mode; older devices only have
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view!!.findViewById<TextView>(ViewIds.descriptionTextView).text = Html.fromHtml(communicationDetail.description, Html.FROM_HTML_MODE_COMPACT)
            } else {
                view!!.findViewById<TextView>(ViewIds.descriptionTextView).text = Html.fromHtml(communicationDetail.description)
            }
            // LinkMovementMethod makes the links parsed from the HTML tappable.
            view!!.findViewById<TextView>(ViewIds.descriptionTextView).movementMethod = LinkMovementMethod.getInstance()
        } else {
            view!!.findViewById<TextView>(ViewIds.descriptionTextView).text = "-"
        }
    }

    private fun showReceivers(communicationDetail: CommunicationDetail) {
        // For a sent communication the receiver names are joined into one line; for a received one
        // the see-contacts icon is hidden and the receiver is shown as the current user. isSended
        // must be non-null.
        if (communicationDetail.isSended!!) {
            view!!.findViewById<TextView>(ViewIds.receiverTextView).text = StringListUtils.joinWithSeparator(communicationDetail.receiversList)
        } else {
            view!!.findViewById<ImageView>(ViewIds.seeContactsImageView).visibility = View.GONE
            view!!.findViewById<TextView>(ViewIds.receiverTextView).text = getString(R.string.communication_detail_me)
        }
    }

    private fun setupAnswerButton(contestable: Boolean) {
        setAnswerButtonVisibility(contestable)
        // The listener is attached even when the button is hidden; a GONE view cannot be clicked.
        view!!.findViewById<AppCompatButton>(ViewIds.answerButton).setOnClickListener(AnswerClickListener(this))
    }

    // The answer button is only shown when the communication accepts replies and the sender has a role
    private fun setAnswerButtonVisibility(contestable: Boolean) {
        // A null senderRole throws here; a whitespace-only role such as " " counts as blank and
        // hides the button.
        if (contestable && !communicationDetail.senderRole!!.isBlank()) {
            view!!.findViewById<AppCompatButton>(ViewIds.answerButton).visibility = View.VISIBLE
        } else {
            view!!.findViewById<AppCompatButton>(ViewIds.answerButton).visibility = View.GONE
        }
    }

    private fun showAttachments(attachments: ArrayList<Attachment>) {
        // An empty list leaves the container untouched.
        if (attachments.isNotEmpty()) {
            renderAttachments(attachments)
        }
    }

    private fun renderAttachments(attachments: ArrayList<Attachment>) {
        // Clearing first keeps repeated calls from stacking duplicate cards.
        view!!.findViewById<LinearLayout>(ViewIds.containerAttachmentFromServiceLinearLayout).removeAllViews()
        for (attachment in attachments) {
            addAttachmentView(attachment)
        }
    }

    internal fun showConfirmationNotEditingReceiversDialog(receivers: ArrayList<Receiver>) {
        // The dialog is opened with editing turned off, so the receivers can only be viewed, and
        // it is shown through the child fragment manager.
        val dialog = ReceiversDialogFragment.newInstance(receivers, false)
        dialog.setEditing(false)
        dialog.show(childFragmentManager, ReceiversDialogFragment.tag)
    }

    private fun addAttachmentView(attachment: Attachment) {
        val containerAttachments = view!!.findViewById<LinearLayout>(ViewIds.containerAttachmentFromServiceLinearLayout)
        val attachmentCard = context?.let { it.inflateView(R.layout.include_attachment_one, containerAttachments) } as CardView
        attachmentCard.findViewById<TextView>(ViewIds.include_attachment_file_title).text = attachment.name
        // The delete icon from the shared attachment layout is hidden, so attachments here can be
        // opened but not removed.
        attachmentCard.findViewById<ImageView>(ViewIds.deleteAttachment).visibility = View.GONE
        // The card is tagged with the attachment id, and a click starts the download through
        // AttachmentClickListener.
        attachmentCard.tag = attachment.id
        attachmentCard.setOnClickListener(AttachmentClickListener(this, attachment))
        containerAttachments.addView(attachmentCard)
    }

}
