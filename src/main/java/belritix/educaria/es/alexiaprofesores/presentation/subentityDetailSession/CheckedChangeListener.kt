/*
 * Flags the annotation fragment as modified on any radio-group change, so confirmLeave will ask
 * about saving.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.widget.RadioGroup

class CheckedChangeListener(private val fragment:AnnotationSubentityFragment):RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group:RadioGroup?, checkedId:Int) {
        fragment.modified = true
    }
}
