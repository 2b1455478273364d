/*
 * Keeps one process-wide, initially empty list of Evaluation objects that every caller reaches
 * through instance and can read, replace or mutate.
 */
package belritix.educaria.es.alexiaprofesores.domain.model.containers

import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation

class EvaluationsListContainer private constructor(){
    var evaluationsList: ArrayList<Evaluation>

    private object Holder { val INSTANCE = EvaluationsListContainer() }

    companion object {
        /**
         * Holder.INSTANCE is built on first access, so the constructor and this init block run
         * once.
         */
        val instance: EvaluationsListContainer by lazy { Holder.INSTANCE }
    }

    init {
        println("This ($this) is a singleton")
        evaluationsList = ArrayList()
    }
}
