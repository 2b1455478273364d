/*
 * Forwards any click on the attached view to the fragment's sendObservations.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewDetail

import android.view.View

internal class SecondActionClickListener(private val fragment: InterviewDetailFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.sendObservations()
    }

}
