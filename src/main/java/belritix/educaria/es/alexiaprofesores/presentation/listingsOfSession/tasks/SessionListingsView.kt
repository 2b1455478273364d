package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks

import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard

/**
 * Failures reach this view through showError3.
 */
interface SessionListingsView : TaskListView {
    fun showTasks(taskCards: ArrayList<TaskCard>)
    fun showError3(error: Error)
}
