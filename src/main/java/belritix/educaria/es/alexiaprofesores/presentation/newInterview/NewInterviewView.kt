/*
 * Callbacks the presenter uses to report the result of sending an interview: success or an error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

interface NewInterviewView : GenericMarker<NewInterviewPresenter> {
    fun onInterviewSent()
    fun onInterviewError(error: Error)
}
