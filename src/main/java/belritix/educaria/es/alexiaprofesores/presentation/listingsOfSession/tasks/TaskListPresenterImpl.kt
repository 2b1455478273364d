/*
 * Loads the tasks of one session and sends task deletions for the list screen. attach stores the
 * view as tasksView and then hands it to attachBase. start runs loadTasks, whose DutiesCallback
 * reports back to tasksView. deleteTask goes through the base class's postSubentityDetailSession
 * with the deleted row state.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks

import belritix.educaria.es.alexiaprofesores.recipient.DidacticType
import belritix.educaria.es.alexiaprofesores.recipient.RowState
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.DutiesBySessionUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.TaskToSubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionBasePresenter
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionView
import android.content.Context

class TaskListPresenterImpl(private val sessionId: String, private val sessionDate: String) : SubentityDetailSessionBasePresenter(), SessionBaseView {

    /**
     * Set only by attach. Reading it before attach throws, and DutiesCallback reads it on every
     * result.
     */
    lateinit var tasksView: SessionListingsView

    override fun deleteTask(sessionId: String, sessionDate: String, taskCard: TaskCard) {

        // Builds the body from the card and sessionId, tagged with the task didactic type and the
        // deleted row state.
        val body = TaskToSubentityDetailSessionPostBody.turnInto(taskCard, sessionId, DidacticType.TIPO_PROG_DIDACTICA_TASK.value, RowState.ROW_ESTADO_DELETED.value)

        postSubentityDetailSession(body, RowState.ROW_ESTADO_DELETED)
    }

    override fun attach(context: Context, view: SubentityDetailSessionView, repository: TeacherApiRequests) {
        // The view must also implement SessionListingsView, or this cast throws before attachBase
        // runs.
        this.tasksView = view as SessionListingsView
        attachBase(context, view, repository)
    }

    fun loadTasks() {

        val useCase = DutiesBySessionUseCase(repository)
        // Uses the id and date from the constructor and the stored user token, which must be set
        // or the !! throws. Each load creates a new use case and a new callback.
        useCase.execute(UserContainer.instance.token!!, sessionId, sessionDate, DutiesCallback(this))
    }

    override fun start() {
        loadTasks()
    }

    override fun downloadAttachment(url: String, fileName: String) {
    }
}
