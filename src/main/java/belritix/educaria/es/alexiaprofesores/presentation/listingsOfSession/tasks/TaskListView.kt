/*
 * Declares the task list view, adding nothing to SubentityDetailSessionView.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks

import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionView

interface TaskListView : SubentityDetailSessionView {


}
