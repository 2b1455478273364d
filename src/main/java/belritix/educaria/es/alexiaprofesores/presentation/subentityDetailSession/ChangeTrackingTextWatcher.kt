/*
 * Marks the detail fragment as modified on any text edit, so other code can tell that input
 * changed.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.text.Editable
import android.text.TextWatcher

 class ChangeTrackingTextWatcher(val presenter: BaseSubentityDetailSessionFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Fires even when an edit restores the original text, and this watcher never resets the
        // flag.
        presenter.modified = true
    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }
}
