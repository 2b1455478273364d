/*
 * Handles taps on the send-by-email row of CommunicationOptionsFragment. It clicks the row's inner
 * checkbox and stores the box's resulting checked state in the fragment's sendByEmail field, which
 * is sent back when the options are saved.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication.communicationOptions

import belritix.educaria.es.alexiaprofesores.ViewIds
import android.view.View
import android.widget.CheckBox

class SendByEmailClickListener(private val fragment: CommunicationOptionsFragment) : View.OnClickListener {

    // Toggles the option's checkbox and keeps its new state in the fragment
    override fun onClick(v: View?) {
        fragment.view!!.findViewById<View>(ViewIds.sendByEmailInclude).run {
            this.findViewById<CheckBox>(ViewIds.filterCheckBox).performClick()
            // The box is read after the click, so the stored value is the toggled state, not the
            // previous one.
            fragment.sendByEmail = fragment.view!!.findViewById<View>(ViewIds.sendByEmailInclude)
                    .findViewById<CheckBox>(ViewIds.filterCheckBox).isChecked
        }
    }

}
