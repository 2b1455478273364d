/*
 * Copies the title and date of a duty overview response into a new DutyOverview, with no
 * conversion or validation of either value.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.DutyOverviewResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.DutyOverview

object DutyOverviewResponseToDutyOverview {
    fun turnInto(dutyOverviewResponse: DutyOverviewResponse): DutyOverview {
        val dutyOverview = DutyOverview()
        dutyOverview.title = dutyOverviewResponse.titulo
        dutyOverview.date = dutyOverviewResponse.fecha
        return dutyOverview
    }
}
