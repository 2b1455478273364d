/*
 * Click handler that sends every click straight to the fragment's activities schedule, with no
 * analytics event.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import android.view.View

internal class FourthActionListener(private val fragment: SessionDetailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.openActivitiesSchedule()
    }
}
