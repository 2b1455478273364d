/*
 * Adds a no-argument showEvents and a loading toggle to AgendaView, and gives the list-taking
 * showEvents an empty default.
 */
package belritix.educaria.es.alexiaprofesores.presentation.weekView

import belritix.educaria.es.alexiaprofesores.agenda.list.AgendaView
import belritix.educaria.es.alexiaprofesores.presentation.model.Event

/**
 * Contract for WeekViewFragment
 */
interface WeekViewContract : AgendaView {

    fun showEvents()

    fun setLoadingVisible(visible: Boolean)

    override fun showEvents(eventos: ArrayList<Event>) {}
}
