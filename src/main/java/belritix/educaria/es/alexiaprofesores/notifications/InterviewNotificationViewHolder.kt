/*
 * Interview counterpart of IncidenceNotificationViewHolder. It writes into the same two shared
 * view ids, but the text comes from InterviewNotification fields.
 */
package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewNotification

import android.view.View
import android.widget.TextView

class InterviewNotificationViewHolder(view: View) : NotificationViewHolder(view) {

    override fun bindSessionDetails(baseNotification: BaseNotification) {
        val tvSessionName = getRootView().findViewById<TextView>(ViewIds.sessionNameOrInterviewDateTextView)
        // Unlike the incidence holder, no date formatting happens here; the stored dateString is
        // shown as it is.
        tvSessionName.text = (baseNotification as InterviewNotification).dateString
    }

    override fun bindParticipants(baseNotification: BaseNotification) {
        val tvParticipantName = getRootView().findViewById<TextView>(ViewIds.studentNameOrParticipantsTextView)
        tvParticipantName.text = (baseNotification as InterviewNotification).participants
    }
}
