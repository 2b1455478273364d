/*
 * Renders one date group of time slots in the schedule list. bind empties the slot container,
 * titles the row with the first slot's date, and then inflates one radio-style row per slot. Each
 * row shows its hours. Its check image is visible only for an activated slot. Each row also gets a
 * ScheduleClickListener that calls back through this holder's adapterListener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.model.Schedule
import belritix.educaria.es.alexiaprofesores.common.adapter.ScheduleListener
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.utils.inflateView

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class ScheduleViewHolder(private val view: View, val adapterListener: ScheduleListener, private val context: Context): RecyclerView.ViewHolder(view){

    fun bind(schedules: ArrayList<Schedule>?){
        // Recycled holders still carry the rows of the group bound before, so without this clear
        // the slots would pile up.
        view.findViewById<LinearLayout>(ViewIds.scheduleCheckboxContainer).removeAllViews()
        // Only element 0 supplies the title date, so a non-null list must hold at least one slot.
        // A null list passes a null date to formatSpanishDate.
        view.findViewById<TextView>(ViewIds.scheduleTitle).text = DateHelper.formatSpanishDate(schedules?.get(0)?.date)
        schedules?.forEach{
            addScheduleView(it)
        }
    }

    private fun addScheduleView(schedule: Schedule){
        val scheduleView = context.inflateView(R.layout.list_item_schedule_radio_button, view.findViewById<LinearLayout>(ViewIds.scheduleCheckboxContainer)) as FrameLayout
        // The label is startHour, then the space, dash and space separators from AppConfig, then
        // endHour.
        scheduleView.findViewById<TextView>(ViewIds.radioButtonTextView).text = schedule.startHour + AppConfig.spaceSeparator + AppConfig.dashSeparator + AppConfig.spaceSeparator + schedule.endHour
        updateCheckmark(scheduleView,schedule)
        setItemClickListener(scheduleView,schedule)
        view.findViewById<LinearLayout>(ViewIds.scheduleCheckboxContainer).addView(scheduleView)
    }

    private fun updateCheckmark(scheduleView:FrameLayout, schedule:Schedule){
        // GONE rather than INVISIBLE, so an unselected row keeps no space for the check image.
        if (schedule.isActivated)
            scheduleView.findViewById<ImageView>(ViewIds.radioButtonCheckImageView).visibility = View.VISIBLE
         else
            scheduleView.findViewById<ImageView>(ViewIds.radioButtonCheckImageView).visibility = View.GONE
    }

    private fun setItemClickListener(scheduleView:FrameLayout, schedule: Schedule){
        scheduleView.setOnClickListener(ScheduleClickListener(this,schedule))
    }

}
