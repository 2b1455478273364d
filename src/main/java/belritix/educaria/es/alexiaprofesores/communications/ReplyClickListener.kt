package belritix.educaria.es.alexiaprofesores.communications

import android.view.View

/**
 * Class used for detecting when the reply button was clicked in the
 * [CommunicationViewHolder]. It passes the holder's position to the
 * adapter listener.
 */
class ReplyClickListener(
    val holder: CommunicationViewHolder
) : View.OnClickListener {

    /**
     * The value of holder.adapterPosition is reported to the adapter listener's onRemove when the click
     * happens.
     */
    override fun onClick(v: View?) {
        holder.adapterListener.onRemove(holder.adapterPosition)
    }
}
