/*
 * Binds one interview row of the agenda list: student name, group, the hour range, and the reject
 * button. The button label depends on isOwnInterview: the cancel text when it is true and the
 * refuse text otherwise. Clicks on that button go through RejectClickListener2 to the adapter
 * listener's onSecond.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewEvent
import belritix.educaria.es.alexiaprofesores.common.adapter.ExtendedIntListener
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView

class InterviewViewHolder2(itemView: View, val adapterListener: ExtendedIntListener, private val context: Context) : RecyclerView.ViewHolder(itemView) {
	fun  bind(event :  InterviewEvent) {
        // A new listener is attached on every bind. It reads adapterPosition at click time, so it
        // reports the row's current position.
        itemView.findViewById<Button>(ViewIds.rejectInterviewButton).setOnClickListener (RejectClickListener2(this))

        // isOwnInterview must be non-null or the !! throws.
        if(event.isOwnInterview!!){
	        itemView.findViewById<Button>(ViewIds.rejectInterviewButton).text = context.getText(R.string.commons_cancel)
        } else {
	        itemView.findViewById<Button>(ViewIds.rejectInterviewButton).text = context.getText(R.string.interviews_list_refuse_interview)
        }

        itemView.findViewById<TextView>(ViewIds.studentNameTextView).text = event.studentName

	    // Built as start hour, separator, the localized connector text, separator, end hour.
	    itemView.findViewById<TextView>(ViewIds.hourTextView).text = event.startHour + AppConstants.spaceSeparator +
			    context.getString(R.string.events_from_time_to_time) + AppConstants.spaceSeparator +
			    event.endHour

        itemView.findViewById<TextView>(ViewIds.groupTextView).text = event.group
    }
}
