/*
 * Forwards every click it receives to the fragment's submitAssessments, which sends the current
 * assessments to be saved.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import android.view.View

class AcceptButtonListener(private val fragment: AssessmentListFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.submitAssessments()
    }

}
