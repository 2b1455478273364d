/*
 * This is the screen contract used by AllStudentsPresenter and its callbacks. Its showStudents
 * flag is true for a refreshed first page and false for an appended one, and filter failures go to
 * their own method.
 */
package belritix.educaria.es.alexiaprofesores.students

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.AllStudents
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter

interface AllStudentsView : GenericMarker<Presenter?> {
    fun showStudents(students: AllStudents?, isFirstPage: Boolean)
    fun showFilters(generalFilters: ArrayList<Filter>, sectionFilters: ArrayList<Filter>)
    fun showError(error: Error)
    fun showFilterError(error: Error)

}
