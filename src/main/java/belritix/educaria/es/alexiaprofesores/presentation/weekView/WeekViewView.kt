package belritix.educaria.es.alexiaprofesores.presentation.weekView

import belritix.educaria.es.alexiaprofesores.ui.agenda.AgendaPresenter

/**
 * Declares no members beyond AgendaPresenter.
 */
interface WeekViewView : AgendaPresenter
