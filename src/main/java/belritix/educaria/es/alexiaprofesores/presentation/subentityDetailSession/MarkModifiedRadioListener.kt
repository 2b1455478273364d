/*
 * Sets the fragment's modified flag whenever a radio group's selection changes, whichever button
 * id is now checked.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.widget.RadioGroup

/**
 * Radio group listener to mark the modification
 */
internal class MarkModifiedRadioListener(private val fragment: ActivitySubentityDetailFragment)
    : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.modified = true
    }
}
