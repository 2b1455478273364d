/*
 * Handles taps on the allow-answer row of CommunicationOptionsFragment. It clicks the row's inner
 * checkbox, then copies the box's new checked state into the fragment's allowAnswer field, which
 * the fragment returns when the options are saved.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication.communicationOptions

import belritix.educaria.es.alexiaprofesores.ViewIds
import android.view.View
import android.widget.CheckBox

class AllowAnswerClickListener(private val fragment: CommunicationOptionsFragment) : View.OnClickListener {

    // Toggles the option's checkbox and keeps its new state in the fragment
    override fun onClick(v: View?) {
        fragment.view!!.findViewById<View>(ViewIds.allowAnswerInclude).run {
            findViewById<CheckBox>(ViewIds.filterCheckBox).performClick()
            // The state is read after performClick, so a box that was unchecked yields true, and
            // the reverse.
            fragment.allowAnswer = fragment.view!!.findViewById<View>(ViewIds.allowAnswerInclude)
                    .findViewById<CheckBox>(ViewIds.filterCheckBox).isChecked
        }
    }

}
