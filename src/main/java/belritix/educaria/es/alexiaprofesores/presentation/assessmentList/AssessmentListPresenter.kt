/*
 * Declares the screen-side callbacks for the assessment list: answer values or an Error after a
 * load, and success or an Error after a save, typed against AssessmentListView through
 * GenericMarker.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.AssessmentAnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

interface AssessmentListPresenter : GenericMarker<AssessmentListView> {
    fun showAnswerValues(assessmentAnswerValues: ArrayList<AssessmentAnswerValue>)
    fun showLoadError(error: Error)
    fun showSaveSuccess()
    fun showSaveError(error: Error)
}
