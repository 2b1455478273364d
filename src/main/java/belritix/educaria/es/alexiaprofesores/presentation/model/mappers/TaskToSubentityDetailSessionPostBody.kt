/*
 * Maps a TaskCard and its session context into a SubentityDetailSessionPostBody, adding the
 * logged-in user's token, for posting a task's details within a session.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.SubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard

object TaskToSubentityDetailSessionPostBody {

    val TAG = "TaskToSubentityDetailSessionPostBody"

    fun turnInto(
            taskCard: TaskCard,
            sessionId: String,
            tipoProgDidactica: Int,
            rowEstado: Int
    ): SubentityDetailSessionPostBody {
        // Requires UserContainer to already hold a token; if it is null, the !! throws
        // NullPointerException before any body is built.
        val token = UserContainer.instance.token!!
        // Arguments are positional, so their order must match the SubentityDetailSessionPostBody
        // constructor; the last three fields are always sent as null.
        return SubentityDetailSessionPostBody(
                token,
                rowEstado,
                taskCard.taskId,
                tipoProgDidactica,
                sessionId,
                taskCard.date,
                taskCard.visibility,
                taskCard.isEvaluable,
                taskCard.title,
                taskCard.description,
                null,
                null,
                null
        )
    }
}
