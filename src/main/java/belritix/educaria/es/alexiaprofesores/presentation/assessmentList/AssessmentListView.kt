package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment
import android.content.Context

/**
 * Screen contract for the assessment list: show the given assessments, or the empty state.
 */
interface AssessmentListView : Presenter<Context,AssessmentListPresenter> {

    fun showAssessments(assessments: List<Assessment>)
    fun showEmptyState()
}
