/*
 * Lists the two outcomes the presenter reports back to the cancel screen: a failure with its
 * error, or a completed cancellation.
 */
package belritix.educaria.es.alexiaprofesores.presentation.cancelInterview

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

interface CancelInterviewView : GenericMarker<CancelInterviewPresenter> {

    fun showError(error: Error)
    fun showCancelSuccess()

}
