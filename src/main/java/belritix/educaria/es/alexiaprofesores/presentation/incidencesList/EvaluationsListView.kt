/*
 * Callbacks the evaluations presenter side uses to report to the screen: loaded answers or a load
 * error, and a save success or save error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.EvaluationAnswerValue

import java.util.ArrayList

interface EvaluationsListView : GenericMarker<EvaluationsListPresenter> {

    fun showLoadError(error: Error)

    fun applyAnswerValues(answersValuesList: ArrayList<EvaluationAnswerValue>)

    fun showSaveSuccess()

    fun showSaveError(error: Error)

}
