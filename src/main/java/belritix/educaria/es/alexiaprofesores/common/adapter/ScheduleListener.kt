/*
 * Declares one callback that passes a Schedule model object to implementers.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

import belritix.educaria.es.alexiaprofesores.presentation.model.Schedule

interface ScheduleListener {
    fun onSchedule(schedule: Schedule)
}
