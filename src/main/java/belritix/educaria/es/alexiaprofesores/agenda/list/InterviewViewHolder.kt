/*
 * Fills a list row for an interview event with the student name, a time range and one button whose
 * label depends on whose interview it is. Clicks on the button go through RejectClickListener to
 * the listener's onSecond, whatever the label.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.ExtendedIntListener
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewEvent
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView

class InterviewViewHolder (itemView: View, val adapterListener: ExtendedIntListener, private val context: Context) : RecyclerView.ViewHolder(itemView) {

    /**
     * The click listener is set again on each bind, so a reused row gets a listener that refers to
     * this holder.
     */
    fun bind(event: InterviewEvent) {
        itemView.findViewById<Button>(ViewIds.rejectInterviewButton).setOnClickListener(RejectClickListener(this))
        // isOwnInterview must be non-null here; own interviews show the cancel label, others the
        // refuse label.
        if (event.isOwnInterview!!){
            itemView.findViewById<Button>(ViewIds.rejectInterviewButton).text = context.getText(R.string.commons_cancel)
        }else{
            itemView.findViewById<Button>(ViewIds.rejectInterviewButton).text = context.getText(R.string.interviews_list_refuse_interview)
        }
        itemView.findViewById<TextView>(ViewIds.studentNameTextView).text = event.studentName
        // With start "10:00" and end "11:00" this gives "10:00", the separator, the from-to text,
        // the separator and then "11:00".
        itemView.findViewById<TextView>(ViewIds.hourTextView).text = event.startHour+ AppConstants.spaceSeparator+context.getString(R.string.events_from_time_to_time)+ AppConstants.spaceSeparator + event.endHour
    }
}
