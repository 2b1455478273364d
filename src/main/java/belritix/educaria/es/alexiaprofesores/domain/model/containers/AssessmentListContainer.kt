/*
 * Keeps one process-wide, initially empty list of Assessment objects that every caller reaches
 * through instance and can read, replace or mutate.
 */
package belritix.educaria.es.alexiaprofesores.domain.model.containers

import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment

class AssessmentListContainer private constructor(){
    var assessmentList: ArrayList<Assessment>

    private object Holder { val INSTANCE = AssessmentListContainer() }

    companion object {
        /**
         * Holder.INSTANCE is built on first access, so the constructor and this init block run
         * once.
         */
        val instance: AssessmentListContainer by lazy { Holder.INSTANCE }
    }

    init {
        println("This ($this) is a singleton")
        assessmentList = ArrayList()
    }
}
