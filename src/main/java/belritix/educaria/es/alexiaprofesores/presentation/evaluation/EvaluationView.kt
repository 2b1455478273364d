/*
 * Callbacks a screen implements to receive loaded evaluations, save confirmation, and separate
 * errors for failed loads and failed saves.
 */
package belritix.educaria.es.alexiaprofesores.presentation.evaluation

import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.EvaluationAnswerValue

interface EvaluationView {

    fun showEvaluations(evaluations: ArrayList<EvaluationAnswerValue>)

    fun onEvaluationsSaved()

    fun showSaveError(error: Error)

    fun showLoadError(error: Error)
}
