/*
 * Click handler that sends every click straight to the fragment's students list, with no analytics
 * event.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import android.view.View

internal class SecondActionListener(private val fragment: SessionDetailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.openStudentsList()
    }
}
