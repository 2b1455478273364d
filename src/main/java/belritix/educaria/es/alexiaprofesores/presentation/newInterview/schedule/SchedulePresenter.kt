/*
 * Keeps the paging state for a list of schedules grouped by calendar day and starts each page
 * fetch through SchedulesListFetcher, handing SchedulesResponseCallback this presenter and the
 * loadMore flag. attach must run before refresh or loadNextPage because the repository is
 * lateinit, and scheduleGroupList and keys must be set before removeFooterAndConcat or
 * addCurrentGroup touch them. The map and the key list are kept side by side. An empty group keyed
 * by the calendar parsed from AppConfig.epochDateString acts as a placeholder while more pages
 * remain; it is added by addCurrentGroup and stripped again before the next page is merged.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule

import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.model.Schedule
import belritix.educaria.es.alexiaprofesores.presentation.model.SchedulesList
import belritix.educaria.es.alexiaprofesores.usecases.SchedulesListFetcher
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.DateHelper

import android.content.Context

import java.util.ArrayList
import java.util.Calendar
import java.util.TreeMap

internal class SchedulePresenter
@JvmOverloads constructor(private var lastPage: Boolean = false) : SchedulesListPresenter {
    private var context: Context? = null

    // Reset to 0 by refresh and raised before each request, so the first request asks for page 1.
    private var currentPage = 0

    private lateinit var repository: TeacherApiRequests

    internal lateinit var scheduleGroupList: TreeMap<Calendar, ArrayList<Schedule>>

    internal lateinit var view: SchedulesListView

    internal lateinit var keys: ArrayList<Calendar>

    override fun isLastPage(): Boolean
        = lastPage

    override fun refresh() {
        currentPage = 0
        fetchSchedules(false)
    }


    override fun attach(context: Context, view: SchedulesListView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    fun setLastPage(lastPage: Boolean) {
        this.lastPage = lastPage
    }

    // Only page 0 marks the list as finished; any other number clears the flag.
    internal fun setIsLastPage(currentPage: Int) {
        setLastPage(currentPage == 0)
    }


    // The placeholder is removed from both the map and the key list before merging, so it never
    // stays between real groups. putAll replaces any day already in the map, while keys are only
    // appended.
    internal fun removeFooterAndConcat(schedulesGroup: SchedulesList) {
        val emptySchedule = DateHelper.parseToGmtCalendar(AppConfig.epochDateString)!!
        scheduleGroupList.remove(emptySchedule)
        val rawKeySchedule = DateHelper.parseToGmtCalendar(AppConfig.epochDateString)
        keys.remove(rawKeySchedule)
        scheduleGroupList.putAll(schedulesGroup.schedulesGroupsList)
        keys.addAll(schedulesGroup.keys)
        // The placeholder is re-added only while more pages exist. For example, pagesNumber 3 with
        // currentPage 1 gives a placeholder, currentPage 3 sets lastPage, and pagesNumber 0 also
        // counts as the end.
        if (schedulesGroup.pagesNumber != 0 && schedulesGroup.pagesNumber != schedulesGroup.currentPage) {
            addCurrentGroup()
        } else {
            setLastPage(true)
        }
    }


    override fun loadNextPage() {
        fetchSchedules(true)
    }

    private fun fetchSchedules(loadMore: Boolean) {
        val fetcher = SchedulesListFetcher(repository)
        // The !! throws if no user token is stored, so a fetch needs a logged-in user.
        val token = UserContainer.instance.token!!
        currentPage++
        fetcher.fetchSchedulesList(
            token, currentPage, AppConfig.pageSizeDefault,
            SchedulesResponseCallback(this, loadMore)
        )

    }

    // Filters in place and returns the same map. Empty groups go first, then schedules with an
    // empty id, then any group that emptied. For example, a day holding ids "" and "7" keeps only
    // "7", and a day holding only "" is removed, as is the empty placeholder group.
    internal fun getSchedulesWithValidId(scheduleGroups: TreeMap<Calendar, ArrayList<Schedule>>): TreeMap<Calendar, ArrayList<Schedule>> {
        val iterator = scheduleGroups.entries.iterator()

        while (iterator.hasNext()) {
            val mapElement = iterator.next()

            if (mapElement.value.isEmpty()) {
                iterator.remove()
            } else {
                var iteratorGroup = mapElement.value.iterator()

                while (iteratorGroup.hasNext()) {
                    if (iteratorGroup.next().id.isEmpty()) {
                        iteratorGroup.remove()

                    }
                }

                if (mapElement.value.isEmpty()) iterator.remove()
            }
        }

        return scheduleGroups
    }

    // Does nothing once lastPage is true, so no placeholder follows the final page.
    fun addCurrentGroup() {
        if (!isLastPage()) {
            val emptySchedule = DateHelper.parseToGmtCalendar(AppConfig.epochDateString)!!
            scheduleGroupList[emptySchedule] = ArrayList()
            val rawKeySchedule = DateHelper.parseToGmtCalendar(AppConfig.epochDateString)!!
            keys.add(rawKeySchedule)
        }
    }


}
