/*
 * Declares one callback that passes a chosen Schedule. It is a separate type from
 * ScheduleListener, even though the argument is the same.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

import belritix.educaria.es.alexiaprofesores.presentation.model.Schedule

interface ScheduleSelectListener {
    fun onScheduleSelected(schedule: Schedule)
}
