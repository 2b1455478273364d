/*
 * View contract for communications: its presenter hands it either an Error to show or a
 * CommunicationsList together with a showLoading flag.
 */
package belritix.educaria.es.alexiaprofesores.communications

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.CommunicationsList
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

interface CommunicationsView : GenericMarker<CommunicationsPresenter> {
    fun showError(error: Error)
    fun showCommunications(list: CommunicationsList, showLoading: Boolean)
}
