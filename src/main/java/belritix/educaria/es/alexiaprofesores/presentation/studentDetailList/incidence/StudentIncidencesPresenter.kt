/*
 * Presenter contract for the student incidences screen, adding next-page loading to the base start
 * flow.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence

import android.content.Context
import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

interface StudentIncidencesPresenter : Presenter<Context, StudentIncidencesView> {

    fun loadMore()

}
