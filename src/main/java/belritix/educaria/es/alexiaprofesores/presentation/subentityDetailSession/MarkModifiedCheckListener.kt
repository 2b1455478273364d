/*
 * Sets the fragment's modified flag on any checked-state change of a compound button, whether it
 * became checked or unchecked.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.widget.CompoundButton

/**
 * Check listener to mark the modification
 */
internal class MarkModifiedCheckListener(private val fragment: ActivitySubentityDetailFragment)
    : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.modified = true
    }
}
