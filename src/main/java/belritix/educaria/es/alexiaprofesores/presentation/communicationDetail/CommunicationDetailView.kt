/*
 * View contract the presenter drives: it receives either the loaded communication detail or an
 * error, and GenericMarker binds it to its presenter type.
 */
package belritix.educaria.es.alexiaprofesores.presentation.communicationDetail

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.CommunicationDetail
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

interface CommunicationDetailView : GenericMarker<CommunicationDetailPresenter> {

    fun showError(error: Error)

    fun showCommunicationDetail(communicationDetail: CommunicationDetail)
}
