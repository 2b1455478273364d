/*
 * Fills a receiver row with the receiver's type, name and sending flag, shows or hides its
 * separator, and attaches a ReceiverClickListener that passes check changes back through
 * adapterListener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.CheckListener
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

class ReceiverViewHolder(itemView: View, val adapterListener: CheckListener) : RecyclerView.ViewHolder(itemView) {

    /**
     * GONE, unlike INVISIBLE, also removes the separator's space from the row's layout.
     */
    private fun setSeparatorVisible(noDivider: Boolean) {
        if (noDivider) {
            itemView.findViewById<View>(ViewIds.separatorView).visibility = View.GONE
        } else {
            itemView.findViewById<View>(ViewIds.separatorView).visibility = View.VISIBLE
        }
    }

    fun bind(receiver: Receiver, noSeparator: Boolean) {
        // A new listener is attached on every bind, but it reads the holder's position only at
        // click time, so a recycled holder reports its current row.
        itemView.setOnClickListener(ReceiverClickListener(this))
        itemView.findViewById<TextView>(ViewIds.receiverTypeTextView).text = receiver.type
        itemView.findViewById<TextView>(ViewIds.receiverNameTextView).text = receiver.name
        itemView.findViewById<CheckBox>(ViewIds.receiverCheckBox).isChecked = receiver.isSending
        setSeparatorVisible(noSeparator)
    }
}
