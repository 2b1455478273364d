package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment
import android.content.Context

/**
 * Presenter contract for the assessment list: load the session's assessments, or save the given
 * ones.
 */
interface AssessmentListView : Presenter<Context,AssessmentListPresenter> {

    fun saveAssessments(assessments: List<Assessment>)
    fun loadAssessments()
}
