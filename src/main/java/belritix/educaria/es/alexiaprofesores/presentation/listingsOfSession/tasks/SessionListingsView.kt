package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks

import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard

/**
 * Task load failures reach this view through showTasksError.
 */
interface SessionListingsView : TaskListView {
    fun showTasks(taskCards: ArrayList<TaskCard>)
    fun showTasksError(error: Error)
}
