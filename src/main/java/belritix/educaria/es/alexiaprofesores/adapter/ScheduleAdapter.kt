/*
 * Shows schedules grouped by day, one row per Calendar key, and tracks a single selected schedule.
 * keys gives the row order and is read by position while the count comes from the map, so both
 * must hold the same number of entries. When a holder reports a tap through onSchedule, the
 * previous choice is cleared in its group, the selection toggles, the listener hears the result
 * and all rows are rebound.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.ScheduleListener
import belritix.educaria.es.alexiaprofesores.common.adapter.ScheduleSelectListener
import belritix.educaria.es.alexiaprofesores.students.FooterViewHolder
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.presentation.model.Schedule
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule.ScheduleViewHolder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import java.util.ArrayList
import java.util.Calendar
import java.util.TreeMap

class ScheduleAdapter(private val schedulesGroupsList: TreeMap<Calendar, ArrayList<Schedule>>,
                      private val keys: ArrayList<Calendar>,
                      private var scheduleActive: Schedule,
                      private val context: Context,
                      private val viewListener: ScheduleSelectListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ScheduleListener {

  companion object {
      /**
       * Shared by every instance through the companion object; onSchedule overwrites it with the
       * previous selection before reading it.
       */
      private var emptySchedule = Schedule()
  }

  private fun toggleActiveSchedule(schedule: Schedule) {
    // Tapping the active schedule again replaces it with a new default Schedule, so the listener
    // receives that object rather than the tapped one.
    scheduleActive = if(scheduleActive == schedule) Schedule() else schedule
  }

  override fun getItemCount(): Int = schedulesGroupsList.size

  /**
   * A key equal to the parsed epoch date marks a footer row (type 0); every other key is a
   * schedule group (type 1).
   */
  override fun getItemViewType(position: Int) = if (keys[position] != DateHelper.parseToGmtCalendar(AppConstants.epochDateString)) 1 else 0

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is ScheduleViewHolder) {
      holder.bind(schedulesGroupsList[keys[position]])
    }
    if (holder is FooterViewHolder) {
      holder.tintProgressBar()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
   return if (viewType != 1) {
      FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_student_footer, parent, false))
    } else {
      ScheduleViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.list_item_schedule, parent, false), this, context)
    }
  }

  override fun onSchedule(schedule: Schedule) {
    // Deactivate the previously selected schedule before toggling the new one
    emptySchedule = scheduleActive
    if (emptySchedule.date.isNotBlank()) {
      schedulesGroupsList[DateHelper.parseToGmtCalendar(emptySchedule.date)]?.forEach { scheduleItem ->
        if (scheduleItem == emptySchedule) scheduleItem.isActivated = false
      }
    }
    toggleActiveSchedule(schedule)
    viewListener.onScheduleSelected(scheduleActive)
    notifyDataSetChanged()
  }

}
