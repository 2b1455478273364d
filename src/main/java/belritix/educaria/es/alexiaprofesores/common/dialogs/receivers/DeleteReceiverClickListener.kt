/*
 * Relays a tap on a row's delete icon to the holder's listener. The position is read at click
 * time, so it stays current after earlier rows are removed.
 */
package belritix.educaria.es.alexiaprofesores.common.dialogs.receivers

import android.view.View

internal class DeleteReceiverClickListener(private val holder:ReceiverViewHolder): View.OnClickListener {
    override fun onClick(view: View?) {
        holder.adapterListener.onAction(holder.adapterPosition)
    }
}
