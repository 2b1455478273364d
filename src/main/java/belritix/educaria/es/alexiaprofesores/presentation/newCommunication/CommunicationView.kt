/*
 * Screen-side contract for the new-communication presenter: report a successful send or show an
 * error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

interface CommunicationView: GenericMarker<CommunicationPresenter> {
    fun showCommunicationSent()
    fun showError(error: Error)
}
