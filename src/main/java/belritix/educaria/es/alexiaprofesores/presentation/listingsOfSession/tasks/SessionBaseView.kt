/*
 * Declares SessionBaseView as a TaskPresenter with no members of its own.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks

interface SessionBaseView : TaskPresenter
