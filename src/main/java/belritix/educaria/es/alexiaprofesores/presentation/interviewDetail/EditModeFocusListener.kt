/*
 * Switches the fragment's edit-mode button on or off as the watched view gains or loses focus. On
 * gaining focus it also asks the activity window to keep the soft keyboard visible, a step skipped
 * while the fragment has no activity.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewDetail

import android.view.View
import android.view.WindowManager

internal class EditModeFocusListener(private val fragment: InterviewDetailFragment) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.setEditModeButton(false)
        } else {
            val activity = fragment.activity
            val window = activity?.window

            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }

            fragment.setEditModeButton(true)
        }
    }

}
