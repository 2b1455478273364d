package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import android.view.MotionEvent
import android.view.View

import kotlinx.android.synthetic.main.fragment_evaluation.*

internal class DescriptionTouchListener(private val fragment: EvaluationFragment) : View.OnTouchListener {

    // Clears the text when the touch is released over the trailing delete icon.
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        event?.let {
            // Index 2 of compoundDrawables is the end drawable set in setupViews.
            if (it.action == MotionEvent.ACTION_UP && it.rawX >= fragment.descriptionTextView.right - fragment.descriptionTextView.compoundDrawables[2].bounds.width()) {
                fragment.descriptionTextView.setText("")
            }
        }
        // Returning false lets the EditText still handle the touch for focus and the cursor.
        return false
    }
}
