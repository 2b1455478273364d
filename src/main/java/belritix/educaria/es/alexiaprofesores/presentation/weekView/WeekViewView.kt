/*
 * Adds no members, so it is just an AgendaPresenter under another name.
 */
package belritix.educaria.es.alexiaprofesores.presentation.weekView

import belritix.educaria.es.alexiaprofesores.agenda.list.AgendaPresenter

interface WeekViewView : AgendaPresenter
