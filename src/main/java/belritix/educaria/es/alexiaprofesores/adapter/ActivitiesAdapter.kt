/*
 * Binds a list of cards to a RecyclerView, inflating list_item_activity rows into
 * ActivityCardViewHolder instances that get this adapter as their IntListener. Row events come
 * back through onAction and onRemove and go to the SelectionListener by position, as onToggle and
 * onClear. removeItem deletes a row by changing the shared list and then notifying the view.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList.ActivityCardViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.Card
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The list accepts any element type, but onBindViewHolder casts each element to Card, so every
 * element must be a Card or binding throws ClassCastException.
 */
open class ActivitiesAdapter(private val activitiesList: ArrayList<*>, private val viewListener: SelectionListener, private val context: Context) : RecyclerView.Adapter<ActivityCardViewHolder>(), IntListener {

    override fun getItemCount(): Int {
        return activitiesList.size
    }

    fun getContext(): Context {
        return context
    }

    override fun onAction(position: Int) {
        viewListener.onToggle(position)
    }

    override fun onRemove(position: Int) {
        viewListener.onClear(position)
    }

    fun removeItem(position: Int) {
        activitiesList.removeAt(position)
        this.notifyItemRemoved(position)
        // Positions after the removed row shift down by one, so the range change makes their
        // holders rebind with their new positions.
        this.notifyItemRangeChanged(position, activitiesList.size)
    }

    override fun onBindViewHolder(holder: ActivityCardViewHolder, position: Int) {
        holder.bind(activitiesList[position] as Card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_activity, parent, false)
        return ActivityCardViewHolder(view, this, context)
    }
}
