/*
 * Forwards any click on the attached view to the fragment's launchCancelInterview.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewDetail

import android.view.View

internal class ActionClickListener(private val fragment: InterviewDetailFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.launchCancelInterview()
    }

}
