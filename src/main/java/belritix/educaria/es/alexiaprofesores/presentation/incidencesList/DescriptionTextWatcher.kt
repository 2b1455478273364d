/*
 * Marks the evaluation form as modified whenever the user edits the description field's text.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import android.text.Editable
import android.text.TextWatcher

internal class DescriptionTextWatcher(private val fragment: EvaluationFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
        fragment.modified = true
    }

    override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
