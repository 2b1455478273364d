/*
 * Shows a list of Center entries in a RecyclerView, one list_item_center row each. Each
 * CenterViewHolder reports taps back through this adapter as an IntListener. Taps go by position
 * to the SelectionListener's onToggle, and remove events are ignored.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.presentation.login.CenterViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.Center
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

internal class CentersAdapter(private val centers: ArrayList<Center>?, private val viewListener: SelectionListener) : RecyclerView.Adapter<CenterViewHolder>(), IntListener {

    override fun getItemCount(): Int {
        // The centers list must be non-null by the time the RecyclerView asks for a count, because
        // casting a null size to Int throws rather than giving zero.
        return centers?.size as Int
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_center, parent, false)
        return CenterViewHolder(view, this)
    }

    override fun onAction(position: Int) {
        viewListener.onToggle(position)
    }

    /**
     * Centers cannot be removed from this list, so the remove callback does nothing.
     */
    override fun onRemove(position: Int) {
    }

    override fun onBindViewHolder(holder: CenterViewHolder, position: Int) {
        holder.bind(centers?.get(position) as Center)
    }
}
