/*
 * Click listener that forwards any click to the fragment's clearAttachment, ignoring the clicked
 * view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication

import android.view.View

class ThirdActionClickListener(private val fragment: NewCommunicationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.clearAttachment()
    }
}
