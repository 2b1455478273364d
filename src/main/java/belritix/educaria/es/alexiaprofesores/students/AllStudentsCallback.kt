package belritix.educaria.es.alexiaprofesores.students

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AllStudentsResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AllStudentsResponseToAllStudents

class AllStudentsCallback(private val presenter: AllStudentsPresenter) : ResultCallback<AllStudentsResponse> {
    override fun onSuccess(response: AllStudentsResponse?) {

        // A first page replaces the stored response. A later page is merged into it. The view
        // always receives the whole merged list.
        if (!presenter.endlessData) {
            // We add a footer so we are able to add more stuff later on
            presenter.addFooter(response!!)
            presenter.allStudentsResponse = response
        } else {
            presenter.addFooter(response!!)
            presenter.appendStudents(response)
        }

        presenter.view.showStudents(AllStudentsResponseToAllStudents.turnInto(presenter.allStudentsResponse!!), !presenter.endlessData)
    }

    /**
     * A null error response still reaches the view, with both Error fields null. A failed next
     * page moves the page counter back, so the next scroll asks for it again.
     */
    override fun onError(response: ErrorResponse?) {
        if (presenter.endlessData) presenter.allStudentsResponse?.let { it.paginaActual = it.paginaActual!! - 1 }
        val presenterError = Error(response?.errorCode, response?.descripcion)
        presenter.view.showError(presenterError)
    }

}
