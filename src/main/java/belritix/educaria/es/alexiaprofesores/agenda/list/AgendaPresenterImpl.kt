/*
 * Fetches agenda data and routes the result to the view. attach must run before loadAgenda,
 * because the request needs the repository and the response callback writes to the view. Both of
 * these are lateinit and throw if used before they are set. The request is fire-and-forget: its
 * outcome arrives in AgendaResponseCallback, which calls showEvents or showError on the view.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.GetAgendaRequest
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

import android.content.Context

import com.alamkanak.weekview.WeekViewEvent

import java.util.ArrayList
import java.util.HashMap

/**
 * AgendaPresenter implementation
 */
class AgendaPresenterImpl : AgendaPresenter {

    lateinit var context: Context
    lateinit var repository: TeacherApiRequests
    lateinit var view: AgendaView
    /**
     * Private and only created here. The getters return this instance itself, so callers that
     * change it change the presenter's copy.
     */
    private var events = ArrayList<WeekViewEvent>()
    private val sessionsByHour = HashMap<Int, ArrayList<Int>>()

    override fun attach(context: Context, view: AgendaView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun loadAgenda(
        initDate: String,
        endDate: String,
        showConvocations: Boolean,
        showOwnerEvents: Boolean,
        description: String?,
        description2: String?
    ) {
        // The token is read from the shared UserContainer at call time, so it reflects whichever
        // user is logged in at that moment.
        GetAgendaRequest(repository).execute(
            UserContainer.instance.token,
            initDate,
            endDate,
            showConvocations,
            showOwnerEvents,
            description,
            description2,
            AppConstants.apiVersion,
            null,
            null,
            AgendaResponseCallback(this)
        )

    }

    override fun getSessionsByHour(): HashMap<Int, ArrayList<Int>> {
        return sessionsByHour
    }

    override fun getEvents(): ArrayList<WeekViewEvent> {
        return events
    }
}
