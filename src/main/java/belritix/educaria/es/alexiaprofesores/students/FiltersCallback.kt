/*
 * Handles the result of AllStudentsPresenter.loadFilters and forwards it to the presenter's view.
 * On success, the generales and asignaturas lists are mapped into Filter lists. On error, the code
 * and description become an Error sent to showFilterError rather than showError, so a filter
 * failure is reported apart from a failure loading students.
 */
package belritix.educaria.es.alexiaprofesores.students

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsFiltersResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.GeneralsFiltersListResponseToGeneralsFiltersList
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.SectionsFiltersListResponseToSectionsFiltersList

class FiltersCallback(private val presenter: AllStudentsPresenter) : ResultCallback<StudentsFiltersResponse> {
    override fun onError(response: ErrorResponse?) {
        val presenterError = Error(response?.errorCode, response?.descripcion)
        presenter.view.showFilterError(presenterError)
    }

    override fun onSuccess(response: StudentsFiltersResponse?) {
        presenter.view.showFilters(
                GeneralsFiltersListResponseToGeneralsFiltersList.turnInto(response?.generales!!),
                SectionsFiltersListResponseToSectionsFiltersList.turnInto(response.asignaturas!!)
        )
    }
}
