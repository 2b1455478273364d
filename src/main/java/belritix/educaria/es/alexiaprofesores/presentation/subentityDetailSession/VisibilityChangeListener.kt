/*
 * Flags the task form as modified whenever the visibility radio group's selection changes,
 * whichever option is chosen.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.widget.RadioGroup

internal class VisibilityChangeListener(private val fragment: TaskSubentityFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.modified = true

    }

}
