/*
 * Adds no members; implementers supply the four IncidencesListPresenter show methods.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

interface IncidencesListView : IncidencesListPresenter
