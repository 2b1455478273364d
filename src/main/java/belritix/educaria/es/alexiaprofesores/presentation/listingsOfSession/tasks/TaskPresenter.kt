/*
 * Extends SubentityDetailSessionPresenter with one request: deleting the given task card from a
 * session identified by its id and date.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks

import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionPresenter

interface TaskPresenter : SubentityDetailSessionPresenter {

    fun deleteTask(sessionId: String, sessionDate: String, taskCard: TaskCard)
}
