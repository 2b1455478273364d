/*
 * Makes a tap on the students row toggle its checkbox, then recompute select-all, clear the flag
 * and refresh the add button; syncing after the toggle reads the new state.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import android.view.View
import kotlinx.android.synthetic.main.fragment_add_multi_receivers.*
import kotlinx.android.synthetic.main.fragment_add_multi_receivers.view.*

internal class StudentsClickListener(private val fragment: AddMultiAndGroupReceiversFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.studentsLayout.receiversCheckBox.performClick()
        fragment.syncSelectAll()
        fragment.resetSelectAllFlag()
        fragment.updateAddButton()
    }
}
