/*
 * Marks the tapped time slot as activated, then passes it to the owning view holder's
 * adapterListener through onSchedule.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule

import belritix.educaria.es.alexiaprofesores.presentation.model.Schedule

import android.view.View

class ScheduleClickListener(private val holder: ScheduleViewHolder, private val schedule:Schedule):View.OnClickListener{

    override fun onClick(v: View?) {
        schedule.isActivated = true
        holder.adapterListener.onSchedule(schedule)
    }

}
