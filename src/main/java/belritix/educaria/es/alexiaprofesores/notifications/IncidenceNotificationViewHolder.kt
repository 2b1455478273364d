/*
 * Fills the two type-specific rows of an incidence notification.
 * NotificationViewHolder.bindNotification calls these hooks after it has bound the shared title,
 * date and picture. Both hooks cast the notification to IncidenceNotification, so this holder must
 * only receive that subtype.
 */
package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceNotification

import android.view.View
import android.widget.TextView

class IncidenceNotificationViewHolder(view: View) : NotificationViewHolder(view) {

    override fun bindSessionDetails(baseNotification: BaseNotification) {
        // The cast throws ClassCastException if the adapter binds any other BaseNotification
        // subtype to this holder.
        val notification = baseNotification as IncidenceNotification
        val tvSessionName = getRootView().findViewById<TextView>(ViewIds.sessionNameOrInterviewDateTextView)
        // Joins the session name, a space, the dash separator, another space and the time part of
        // the same date that the shared date row shows, as formatted by DateHelper.formatTime.
        tvSessionName.text  = notification.sessionName + AppConstants.spaceSeparator +
            AppConstants.dashSeparator + AppConstants.spaceSeparator + DateHelper.formatTime(baseNotification.date)
    }

    override fun bindParticipants(baseNotification: BaseNotification) {
        val tvParticipantName = getRootView().findViewById<TextView>(ViewIds.studentNameOrParticipantsTextView)
        tvParticipantName.text = (baseNotification as IncidenceNotification).studentName
    }
}
