/*
 * Keeps one process-wide, initially empty list of Incidence objects that every caller reaches
 * through instance and can read, replace or mutate.
 */
package belritix.educaria.es.alexiaprofesores.domain.model.containers

import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence

class IncidencesListContainer private constructor() {
    var incidencesList: ArrayList<Incidence>

    private object Holder { val INSTANCE = IncidencesListContainer() }

    companion object {
        /**
         * Holder.INSTANCE is built on first access, so the constructor and this init block run
         * once.
         */
        val instance: IncidencesListContainer by lazy { Holder.INSTANCE }
    }

    init {
        println("This ($this) is a singleton")
        incidencesList = ArrayList()
    }
}
