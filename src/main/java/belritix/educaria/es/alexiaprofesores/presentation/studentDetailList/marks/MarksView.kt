/*
 * Lists the calls the marks screen accepts from its presenter: either the loaded marks or an error
 * to report.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.marks

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Mark

interface MarksView : GenericMarker<MarksPresenter> {

    fun showMarks(marks: ArrayList<Mark>)

    fun showError(error: Error)
}
