/*
 * Passes a row tap to the adapter's listener with the position fixed at bind time; it does nothing
 * while no listener is set.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import android.view.View

class ItemClickListener(private val adapter: StudentSelectionAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.listener?.onItemClick(position)
    }

}
