/*
 * Sets the fragment's modified flag on every click of the view it is attached to.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.view.View

/**
 * Click listener to mark the modification
 */
internal class MarkModifiedClickListener(private val fragment: ActivitySubentityDetailFragment)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.modified = true
    }
}
