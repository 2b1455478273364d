/*
 * Passes each selected spinner position, together with the id map given at construction, to the
 * fragment's getRelatedActivityId. Clearing the selection does nothing.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.view.View
import android.widget.AdapterView

internal class RelatedActivitySpinnerListener(private val activityFragment:AnnotationSubentityFragment, private val relatedActivityIds:HashMap<*, *>):AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent:AdapterView<*>?, view:View?, position:Int, id:Long) {
        activityFragment.getRelatedActivityId(relatedActivityIds, position)
    }

    override fun onNothingSelected(parent:AdapterView<*>?) {}
}
