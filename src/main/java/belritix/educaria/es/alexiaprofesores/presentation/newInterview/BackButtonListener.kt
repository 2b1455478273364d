/*
 * Forwards a back-button click to the fragment so its pager moves one page back.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview

import android.view.View

internal class BackButtonListener constructor(private val fragment: NewInterviewFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.goToPreviousPage()
    }
}
