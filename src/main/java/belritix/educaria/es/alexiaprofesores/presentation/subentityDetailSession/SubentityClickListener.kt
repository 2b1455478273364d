package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.view.View

/**
 * Click listener forwarding to the fragment
 */
internal class SubentityClickListener(private val fragment: ActivitySubentityDetailFragment)
    : View.OnClickListener {
    /**
     * A click only saves through the fragment.
     */
    override fun onClick(view: View?) {
        fragment.save()
    }
}
