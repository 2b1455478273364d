package belritix.educaria.es.alexiaprofesores.communications

import android.view.View

/**
 * Listener used for detect when an item is clicked in the communications list.
 * They are created and used in the [CommunicationViewHolder]
 */
class ItemClickListener(
    val holder: CommunicationViewHolder
): View.OnClickListener {

    /**
     * The value of holder.adapterPosition is read when the click happens, not when the listener is created.
     */
    override fun onClick(v: View?) {
        holder.adapterListener.onAction(holder.adapterPosition)
    }
}
