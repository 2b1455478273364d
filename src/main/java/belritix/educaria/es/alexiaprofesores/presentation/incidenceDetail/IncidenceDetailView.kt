/*
 * Callbacks the presenter uses to drive the incidence detail screen. There is one error method per
 * operation (fetch, justify and delete), plus success methods for showing the detail, a
 * justification and a deletion.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidenceDetail

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceDetail

interface IncidenceDetailView : GenericMarker<IncidenceDetailPresenter> {

    fun showFetchError(error: Error)

    fun showJustifyError(error: Error)

    fun showDeleteError(error: Error)

    fun showIncidenceDetail(incidenceDetail: IncidenceDetail)

    fun showJustifiedSuccess()

    fun showDeleteSuccess()
}
