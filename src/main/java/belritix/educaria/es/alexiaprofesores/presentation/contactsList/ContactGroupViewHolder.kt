/*
 * Shows a contact group's name in a list row and passes taps and long presses to the shared
 * ItemListener through small listener objects. These objects read the holder's adapterPosition
 * when the event fires.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.ItemListener
import belritix.educaria.es.alexiaprofesores.presentation.model.ContactDestination

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView

class ContactGroupViewHolder(itemView: View, val adapterListener: ItemListener,
                             private val context: Context): RecyclerView.ViewHolder(itemView), View.OnLongClickListener {

    fun bind(contactDestination: ContactDestination) {
        // Listeners are set again on every bind, and they read the position at event time, so a
        // recycled row reports the position it holds now.
        itemView.setOnClickListener(ContactClickListener(this))
        itemView.setOnLongClickListener(ContactLongClickListener(this))

        itemView.findViewById<TextView>(ViewIds.contactGroupNameTextView).text = contactDestination.name
    }

    /**
     * Marks the row as selected, gives long-press haptic feedback and returns true to consume the
     * event, whatever isSelected returns.
     */
    override fun onLongClick(view: View?): Boolean {
        adapterListener.isSelected(adapterPosition)

        itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

        return true
    }

}
