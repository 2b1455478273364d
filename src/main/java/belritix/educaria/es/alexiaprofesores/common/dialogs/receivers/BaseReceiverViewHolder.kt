/*
 * Base row holder for the receivers list: bind writes the receiver's name into the row's text
 * view, and subclasses call it first and may then overwrite that text.
 */
package belritix.educaria.es.alexiaprofesores.common.dialogs.receivers

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

open class BaseReceiverViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    open fun bind(receiver: Receiver) {
        itemView.findViewById<TextView>(ViewIds.receiverTextView).text = receiver.name
    }
}
