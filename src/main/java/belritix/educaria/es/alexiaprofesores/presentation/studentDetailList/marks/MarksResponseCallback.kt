/*
 * Turns the fetch result into view calls: errors become an Error shown by the view, and successes
 * become a list of Mark objects.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.marks

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentMarksResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Mark
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.MarkResponseToMark

class MarksResponseCallback(private val presenter: MarksPresenterImpl): ResultCallback<StudentMarksResponse> {

    /**
     * A null response still produces an Error, with a null code and description.
     */
    override fun onError(response: ErrorResponse?) {
        val e = Error(response?.errorCode, response?.descripcion)
        presenter.view.showError(e)
    }

    override fun onSuccess(response: StudentMarksResponse?) {
        val marks = ArrayList<Mark>()

        // A null response or collection yields an empty list, which the fragment shows as its
        // empty state.
        response?.coleccion?.forEach {
            marks.add(MarkResponseToMark.turnInto(it))
        }

        presenter.view.showMarks(marks)
    }
}
