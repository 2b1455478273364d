/*
 * Feeds a RecyclerView with a fixed list of notifications, mixing interview rows, incidence rows
 * and a footer row. getItemViewType decides each row's kind from the item's runtime class,
 * onCreateViewHolder maps that kind to a holder, and onBindViewHolder then picks the binding by
 * holder class. Both notification kinds share the list_item_base_notification layout and differ
 * only in their holder.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.notifications.IncidenceNotificationViewHolder
import belritix.educaria.es.alexiaprofesores.notifications.InterviewNotificationViewHolder
import belritix.educaria.es.alexiaprofesores.students.FooterViewHolder
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewNotification

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class NotificationAdapter(notificationsList: List<BaseNotification>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val notifications = notificationsList

  override fun getItemCount(): Int = notifications.size

  /**
   * Incidence and interview notifications get distinct view types; any other subclass gets
   * notificationFooterViewType, which onCreateViewHolder turns into a footer row.
   */
  override fun getItemViewType(position: Int) = when (notifications[position]) {
      is IncidenceNotification -> AppConstants.incidenceNotificationType
      is InterviewNotification -> AppConstants.interviewNotificationType
      else -> AppConstants.notificationFooterViewType
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The casts hold because each holder class is only created for the matching notification
    // class; an item of any other class always arrives in a FooterViewHolder and is never cast.
    if (holder is InterviewNotificationViewHolder) {
      holder.bindNotification(notifications[position] as InterviewNotification)
    }
    if(holder is IncidenceNotificationViewHolder) {
      holder.bindNotification(notifications[position] as IncidenceNotification)
    }
    // Footer rows carry no data, so only the progress bar tint is set.
    if (holder is FooterViewHolder) {
      holder.tintProgressBar()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == AppConstants.interviewNotificationType) {
      InterviewNotificationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_base_notification, parent, false))
    } else if (viewType == AppConstants.incidenceNotificationType) {
      IncidenceNotificationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_base_notification, parent, false))
    } else {
      // Any view type other than the two notification ones, including notificationFooterViewType,
      // lands here.
      FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_student_footer, parent, false))
    }
  }
}
