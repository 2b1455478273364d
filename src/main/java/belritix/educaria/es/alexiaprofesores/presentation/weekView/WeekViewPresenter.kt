/*
 * Serves agenda data to the week-view calendar. `loadAgenda` takes the year and month from the
 * start date and skips the request when `sessionsByHour` already lists that month; otherwise it
 * sends `GetAgendaRequest` with the stored token. `AgendaResponseCallback` receives this presenter
 * and the start date, and both public collections are shared with it and returned by the getters.
 * `attach` must run first, since the `lateinit` fields throw until set.
 */
package belritix.educaria.es.alexiaprofesores.presentation.weekView

import belritix.educaria.es.alexiaprofesores.agenda.list.AgendaView
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.GetAgendaRequest
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

import android.content.Context

import com.alamkanak.weekview.WeekViewEvent

import java.util.ArrayList
import java.util.HashMap

/**
 * Loads the months the week view asks for. A month is fetched once until sessionsByHour is
 * cleared; the events of every answer gather in events.
 */
class WeekViewPresenter : WeekViewView {

    lateinit var context: Context
    lateinit var repository: TeacherApiRequests
    lateinit var view: WeekViewContract
    @JvmField val events = ArrayList<WeekViewEvent>()
    /**
     * Requested months by year, filled by AgendaResponseCallback.
     */
    @JvmField val sessionsByHour = HashMap<Int, ArrayList<Int>>()

    override fun attach(context: Context, view: AgendaView, repository: TeacherApiRequests) {
        this.context = context
        // The cast throws `ClassCastException` when the given `AgendaView` does not also implement
        // `WeakViewContract`.
        this.view = view as WeekViewContract
        this.repository = repository
    }

    override fun loadAgenda(
        initDate: String, endDate: String, showConvocations: Boolean, showOwnerEvents: Boolean,
        description: String?, description2: String?
    ) {
        // For a start date of the form "yyyy-MM-dd" with month "03", `parseRequest` yields that
        // year and month 3.
        val request = parseRequest(initDate)
        // The safe call gives null when the year has no entry yet, so `== true` treats it as not
        // loaded. A cached month only hides the loading indicator, and no request is sent.
        if (sessionsByHour[request.year()]?.contains(request.month()) == true) {
            view.setLoadingVisible(false)
            return
        }
        // The callback gets `initDate` so it can tell which month the answer belongs to.
        GetAgendaRequest(repository).execute(
            UserContainer.instance.token, initDate, endDate, showConvocations, showOwnerEvents,
            description, description2, AppConstants.apiVersion, null, null,
            AgendaResponseCallback(this, initDate)
        )
    }

    /**
     * "yyyy-MM-dd..." gives the year and the month.
     */
    fun parseRequest(requestDate: String) = RequestDate(requestDate.substring(0, 4).toInt(), requestDate.substring(5, 7).toInt())

    class RequestDate(private val year: Int, private val month: Int) {
        fun year() = year
        fun month() = month
    }

    override fun getSessionsByHour(): HashMap<Int, ArrayList<Int>> = sessionsByHour

    override fun getEvents(): ArrayList<WeekViewEvent> = events
}
