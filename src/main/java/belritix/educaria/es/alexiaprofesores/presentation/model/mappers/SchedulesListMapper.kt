/*
 * Turns a paged schedules response into a SchedulesList whose sessions are grouped by date.
 * createScheduleHashmap puts each response under the Calendar that DateHelper parses from its
 * fecha. As a side effect it also refills the shared keys field with the map's dates in ascending
 * order, and turnInto passes both the map and keys to SchedulesList. Each build assigns a fresh
 * list to keys, so an earlier result keeps the list it was given.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.domain.model.ScheduleResponse
import belritix.educaria.es.alexiaprofesores.domain.model.SchedulesListResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Schedule
import belritix.educaria.es.alexiaprofesores.presentation.model.SchedulesList
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.TreeMap

object SchedulesListMapper {

    /**
     * Holds the dates of the most recently built map, sorted ascending; it is reassigned, not
     * cleared, on each build.
     */
    private var keys = ArrayList<Calendar>()

    /**
     * Two responses whose fecha values parse to the same instant share one list, kept in response
     * order. A null fecha is parsed as an empty string, and missing fields become empty strings in
     * the Schedule.
     */
    private fun createScheduleHashmap(listResponse: List<ScheduleResponse>?): TreeMap<Calendar, ArrayList<Schedule>> {
        val hashMap = TreeMap<Calendar, ArrayList<Schedule>>()
        listResponse?.forEach { scheduleResponse ->
            if (hashMap.containsKey(DateHelper.instance.parseToGmtCalendar(scheduleResponse.fecha ?: ""))) {
                hashMap[DateHelper.instance.parseToGmtCalendar(scheduleResponse.fecha ?: "")]
                        ?.add(Schedule(scheduleResponse.guidhorarioSesion ?: "",
                                scheduleResponse.fecha ?: "",
                                scheduleResponse.horaInicio ?: "",
                                scheduleResponse.horaFin ?: ""))
            } else {
                val scheduleList = ArrayList<Schedule>()
                scheduleList.add(Schedule(scheduleResponse.guidhorarioSesion ?: "",
                        scheduleResponse.fecha ?: "",
                        scheduleResponse.horaInicio ?: "",
                        scheduleResponse.horaFin ?: ""))
                hashMap[DateHelper.instance.parseToGmtCalendar(scheduleResponse.fecha ?: "")!!] = scheduleList
            }
        }
        keys = ArrayList()
        keys.addAll(hashMap.keys)
        sortKeysList(keys)
        return hashMap
    }

    private fun sortKeysList(keys: ArrayList<Calendar>) {
        Collections.sort(keys) { date1, date2 -> date1.compareTo(date2) }
    }


    /**
     * Kotlin evaluates arguments left to right, so createScheduleHashmap refreshes keys before
     * keys is read. Putting keys before the map argument would pass the previous call's dates.
     * Missing page counts default to 0.
     */
    fun turnInto(response: SchedulesListResponse): SchedulesList {
        return SchedulesList(
                response.numeroPaginas ?: 0,
                response.paginaActual ?: 0,
                createScheduleHashmap(response.coleccion),
                keys)
    }
}
