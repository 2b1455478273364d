/*
 * Saves or deletes a TaskCard by mapping it, together with the task didactic type and a row state,
 * into a post body that postSubentityDetailSession sends.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.recipient.DidacticType
import belritix.educaria.es.alexiaprofesores.recipient.RowState
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.TaskToSubentityDetailSessionPostBody
import android.content.Context

class TaskSubentityPresenter : SubentityDetailSessionBasePresenter(), SubentityDetailSessionViewContract {

    /**
     * Only forwards to attachBase, with the same context, view and repository.
     */
    override fun attach(context: Context, view: SubentityDetailSessionView, repository: TeacherApiRequests) {

        attachBase(context, view, repository)
    }

    /**
     * A card with a taskId is treated as an edit: ROW_ESTADO_MODIFIED goes into the body as its
     * value and is also passed as the second argument. A null taskId gives ROW_ESTADO_CREATED
     * instead.
     */
    fun saveTask(sessionId: String, sessionDate: String, taskCard: TaskCard) =
            postSubentityDetailSession(TaskToSubentityDetailSessionPostBody.turnInto(taskCard, sessionId, DidacticType.TIPO_PROG_DIDACTICA_TASK.value,
                    (if (taskCard.taskId != null) RowState.ROW_ESTADO_MODIFIED else RowState.ROW_ESTADO_CREATED).value), if (taskCard.taskId != null) RowState.ROW_ESTADO_MODIFIED else RowState.ROW_ESTADO_CREATED)

    /**
     * Uses the same mapping as saveTask but always with ROW_ESTADO_DELETED, whatever the taskId.
     */
    override fun deleteTask(sessionId: String, sessionDate: String, taskCard: TaskCard) =
            postSubentityDetailSession(TaskToSubentityDetailSessionPostBody.turnInto(taskCard, sessionId, DidacticType.TIPO_PROG_DIDACTICA_TASK.value,
                    RowState.ROW_ESTADO_DELETED.value), RowState.ROW_ESTADO_DELETED)

    companion object {
        private val TAG = "TeacherProfilePresenter"
    }

    override fun downloadAttachment(url: String, fileName: String) {
    }
}
