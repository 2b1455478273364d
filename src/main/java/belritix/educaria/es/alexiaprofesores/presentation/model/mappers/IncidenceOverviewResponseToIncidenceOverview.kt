/*
 * Copies an incidence overview response's tituloIncidencia into title and its total into
 * totalNumber on a new IncidenceOverview.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceOverviewResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceOverview

object IncidenceOverviewResponseToIncidenceOverview {

    fun turnInto(incidenceOverviewResponse: IncidenceOverviewResponse): IncidenceOverview {
        val incidenceOverview: IncidenceOverview = IncidenceOverview()
        incidenceOverview.title = incidenceOverviewResponse.tituloIncidencia
        incidenceOverview.totalNumber = incidenceOverviewResponse.total
        return incidenceOverview
    }
}
