/*
 * Swipe-to-refresh handler for the error layout: it clears the fragment's selection to a new
 * Schedule(), then asks the presenter to refresh.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule

import belritix.educaria.es.alexiaprofesores.presentation.model.Schedule

import android.support.v4.widget.SwipeRefreshLayout

class ScheduleErrorRefreshListener(private val fragment:SchedulesListFragment): SwipeRefreshLayout.OnRefreshListener{

    override fun onRefresh() {
        fragment.scheduleActive = Schedule()
        fragment.presenter.refresh()
    }

}
