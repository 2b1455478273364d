/*
 * Routes a click on the add button of AddMultiAndGroupReceiversFragment: in modeMulti it builds
 * student tutors, otherwise group receivers, then submits the result.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import android.view.View

class AddReceiversClickListener(val fragment: AddMultiAndGroupReceiversFragment)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.mode == AddReceiversActivity.modeMulti) {
            fragment.buildStudentTutors()
        }
        else {
            fragment.buildGroupReceivers()
        }
        fragment.submitResult()
    }
}
