/*
 * Orders events by ascending startHour, and equal start hours compare as 0. A null event or null
 * start hour throws through the !! operators.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.presentation.model.Event

import java.util.Comparator

object EventStartHourComparator : Comparator<Event> {

    override fun compare(lhs: Event?, rhs: Event?): Int {
        if (lhs?.startHour!!.compareTo(rhs?.startHour!!) < 0) {
            return -1
        }
        return if (lhs?.startHour == rhs?.startHour) {
            0
        } else 1

    }
}
