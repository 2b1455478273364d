/*
 * Declares the four results the incidences list can be told about, each taking one argument or
 * none, on top of a GenericMarker typed with IncidencesListContract.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.AnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

/**
 * Carries load, update, answer and save-success results for the incidences list.
 */
interface IncidencesListPresenter : GenericMarker<IncidencesListContract> {
    fun showLoadError(error: Error)
    fun showUpdateError(error: Error)
    fun showAnswers(answers: ArrayList<AnswerValue>)
    fun showSaveSuccess()
}
