/*
 * Passes a row long press to the adapter's listener with the position captured when the row was
 * bound.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import android.view.View

class ItemLongClickListener(private val adapter: StudentSelectionAdapter, private val position: Int) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {

        adapter.listener?.onItemLongClick(position)
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true
    }

}
