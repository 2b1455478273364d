/*
 * Forwards clicks on the answer button to the fragment, which opens a prefilled reply screen.
 */
package belritix.educaria.es.alexiaprofesores.presentation.communicationDetail

import android.view.View

internal class AnswerClickListener(private val fragment: CommunicationDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.openNewCommunication()
    }
}
