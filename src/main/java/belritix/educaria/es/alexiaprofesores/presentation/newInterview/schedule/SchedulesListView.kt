/*
 * Callbacks the presenter uses to push results into the slot screen: slot groups keyed by date
 * with their ordered keys and an adapter-rebuild flag, or an error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Schedule

import java.util.Calendar
import java.util.TreeMap

interface SchedulesListView : GenericMarker<SchedulesListPresenter> {

    fun showSchedules(schedulesGroupList:TreeMap<Calendar, ArrayList<Schedule>>, keys:ArrayList<Calendar>,shouldSetupAdapter:Boolean)

    fun showError(error: Error)

}
