/*
 * Forwards a next-button click to the fragment, which checks the current step and then advances or
 * submits.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview

import android.view.View

internal class NextButtonListener constructor(private val fragment: NewInterviewFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.goToNextPage()
    }
}
