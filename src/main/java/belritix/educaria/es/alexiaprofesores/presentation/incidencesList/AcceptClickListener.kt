/*
 * Turns any click on the view it is attached to into a call to the fragment's evaluation
 * submission.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import android.view.View

class AcceptClickListener(private val fragment: EvaluationsListFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.submitEvaluations()
    }
}
