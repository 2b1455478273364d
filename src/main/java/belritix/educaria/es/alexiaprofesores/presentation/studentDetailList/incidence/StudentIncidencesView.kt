/*
 * Callbacks a presenter uses to deliver incidence pages or failures to the screen.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidencesListByStudent

interface StudentIncidencesView : GenericMarker<StudentIncidencesPresenter> {

    /**
     * isFirstPage decides whether the screen keeps its scroll position near the previous end.
     */
    fun showIncidences(incidencesListByStudent: IncidencesListByStudent, isFirstPage: Boolean)

    fun showError(error: Error)

}
