/*
 * Receives the result of one incidence page request and shows it through the presenter's view,
 * either as a fresh list or as the list grown by paging.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesListByStudentResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.IncidencesByStudentResponseToIncidencesByStudent

class IncidenceListCallback internal constructor(private val presenter: IncidenceListPresenter)
    : ResultCallback<IncidencesListByStudentResponse> {

    override fun onSuccess(response: IncidencesListByStudentResponse?) {
        // Both paths add a footer first. A fresh load replaces lastResponse, while paging merges
        // the new items into it. The flag passed on is true only for a fresh list.
        if (!presenter.endlessData) {
            presenter.addFooter(response!!)
            presenter.lastResponse = response
        } else {
            presenter.addFooter(response!!)
            presenter.appendResponse(response)
        }
        presenter.view.showIncidences(IncidencesByStudentResponseToIncidencesByStudent.turnInto(presenter.lastResponse!!), presenter.endlessData.not())
    }

    override fun onError(response: ErrorResponse?) {
        // A null response yields an Error with both fields null.
        val e = Error(response?.errorCode, response?.descripcion)
        presenter.view.showError(e)
    }

}
