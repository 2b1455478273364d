/*
 * Click listener that forwards any click to the fragment's openContacts, ignoring the clicked
 * view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication

import android.view.View

class FourthActionClickListener(private val fragment: NewCommunicationFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.openContacts()
    }
}
