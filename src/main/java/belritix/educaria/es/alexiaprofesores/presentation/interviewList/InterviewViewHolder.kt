/*
 * Fills one interview row of a RecyclerView: bind writes the date, hour, participants, reason and
 * course-group text, then sets the accept and cancel/reject buttons from the interview's flags. It
 * then attaches listeners that pass the row's adapterPosition to the shared TripleListener:
 * onFirst for cancel/reject, onSecond for the row itself and onThird for accept. Finally it loads
 * the contact photo with Glide as a circle, with a placeholder.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.TripleListener
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.presentation.model.Interview
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewParticipant
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions

/**
 * [RecyclerView.ViewHolder] implemented to display an interview
 * @param [view] The parent view
 * @param [adapterListener] An adapter listener that is invoked when the item or its buttons are clicked
 */

class InterviewViewHolder(private val view: View, internal val adapterListener: TripleListener, private val context: Context): RecyclerView.ViewHolder(view) {
    /**
     * Each branch sets visibility explicitly, because a recycled row would otherwise keep the
     * button state of the interview it showed before.
     */
    private fun bindButtonStates(interview: Interview) {
        if(interview.isAceptable) {
            view.findViewById<Button>(ViewIds.item_interview_accept_button).visibility = View.VISIBLE
            view.findViewById<Button>(ViewIds.item_interview_accept_button).text = context.getString(R.string.commons_ok)
        }else {
            view.findViewById<Button>(ViewIds.item_interview_accept_button).visibility = View.GONE
        }

        // A cancelable interview always shows this button; isOwner only picks the label, cancel
        // for the owner and refuse for anyone else.
        if(interview.isCancelable && interview.isOwner) {
            view.findViewById<Button>(ViewIds.item_interview_cancel_reject_button).visibility = View.VISIBLE
            view.findViewById<Button>(ViewIds.item_interview_cancel_reject_button).text = context.getString(R.string.commons_cancel)
        }else if(interview.isCancelable && !interview.isOwner){
            view.findViewById<Button>(ViewIds.item_interview_cancel_reject_button).visibility = View.VISIBLE
            view.findViewById<Button>(ViewIds.item_interview_cancel_reject_button).text = context.getString(R.string.interviews_list_refuse_interview)
        }else {
            view.findViewById<Button>(ViewIds.item_interview_cancel_reject_button).visibility = View.GONE
        }
    }

    /**
     * Binds the interview info to the view
     * @param [interview] The interview that is the source to bind
     */
    fun bind(interview: Interview) {
        //Setup strings
        val dateValues = interview.dateString.split("-")
        // The day and hour come from splitting dateString on "-": "lunes-10:00" gives "Lunes" and
        // "10:00". The empty check matters because substring(0, 1) would throw on an empty first
        // part.
        if(dateValues[0] != "") {
            view.findViewById<TextView>(ViewIds.item_interview_date_tv).text =
                    dateValues[0].substring(0, 1).toUpperCase() + dateValues[0].substring(1)
        }else {
            view.findViewById<TextView>(ViewIds.item_interview_date_tv).text = ""
        }

        // Without a "-" the split returns one element, so the size check avoids an index error and
        // leaves the hour blank.
        if(dateValues.size > 1 && dateValues[1] != "") {
            view.findViewById<TextView>(ViewIds.item_interview_hour_tv).text = dateValues[1]
        }else {
            view.findViewById<TextView>(ViewIds.item_interview_hour_tv).text = ""
        }

        view.findViewById<TextView>(ViewIds.item_interview_participants_tv).text = joinParticipantNames(interview.participants)
        view.findViewById<TextView>(ViewIds.item_interview_teacher_description_tv).text = interview.reason
        // Course and group are joined with no separator between them.
        view.findViewById<TextView>(ViewIds.groupTextView).text = interview.course + interview.group

        bindButtonStates(interview)

        //Setup click listeners
        view.setOnClickListener(ItemClickListener(this))
        // These listeners read adapterPosition only when clicked, so they report the row's
        // position at that moment, not at bind time.
        view.findViewById<Button>(ViewIds.item_interview_accept_button).setOnClickListener(AcceptClickListener(this))
        view.findViewById<Button>(ViewIds.item_interview_cancel_reject_button).setOnClickListener(CancelClickListener(this))

        //Setup images
        GlideApp.with(context).load(interview.photoContact)
                .placeholder(R.drawable.img_placeholder_alumn).apply(RequestOptions.circleCropTransform())
                .into(view.findViewById<ImageView>(ViewIds.studentImageView))
    }

    /**
     * A null list gives an empty string. Otherwise every name but the last is followed by
     * AppConfig.commaSeparator and then spaceSeparator, so participants A and B give A, then both
     * separators, then B.
     */
    private fun joinParticipantNames(participants: ArrayList<InterviewParticipant>?): String {
        var text = ""

        if(participants != null) {
            participants.forEachIndexed { index, participant ->
                text = when (index != participants.size - 1) {
                    true -> text + participant.name + AppConfig.commaSeparator + AppConfig.spaceSeparator
                    false -> text + participant.name
                }
            }
        }

        return text
    }
}
