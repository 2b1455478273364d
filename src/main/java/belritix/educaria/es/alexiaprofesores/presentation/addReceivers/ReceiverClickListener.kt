/*
 * Turns a tap anywhere on a receiver row into a check box toggle, then reports the row's adapter
 * position and the box's new checked state to the holder's adapter listener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import belritix.educaria.es.alexiaprofesores.ViewIds
import android.view.View
import android.widget.CheckBox

class ReceiverClickListener(val viewHolder: ReceiverViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The toggle must happen first, so that isChecked below reads the state after the click.
        viewHolder.itemView.findViewById<CheckBox>(ViewIds.receiverCheckBox).performClick()
        val internalListener = viewHolder.adapterListener
        val position = viewHolder.adapterPosition
        val internalValue = viewHolder.itemView.findViewById<CheckBox>(ViewIds.receiverCheckBox)
                .isChecked
        internalListener.onCheckedChange(position, internalValue)
    }
}
