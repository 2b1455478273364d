/*
 * Declares one callback that passes an Evaluation together with an enabled flag, in that argument
 * order.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation

interface EvaluationListener {
    fun onEvaluation(enabled: Boolean, evaluation: Evaluation)
}
