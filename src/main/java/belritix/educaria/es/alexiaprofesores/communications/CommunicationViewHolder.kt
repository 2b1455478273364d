/*
 * Fills one recycler row from a Communication: its sender, title, short description, formatted
 * date, a reply button and an attachment icon. bind sets an ItemClickListener on the row and a
 * ReplyClickListener on the reply button, and both report the holder's position to
 * adapterListener.
 */
package belritix.educaria.es.alexiaprofesores.communications

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.presentation.model.Communication
import belritix.educaria.es.alexiaprofesores.utils.DateHelper

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

@Suppress("UNREACHABLE_CODE")
/**
 * The view Holder used in the [RecyclerView] for show and attach an [Communication]
 * to its item view. Have and contains the listeners and the [IntListener].
 */
class CommunicationViewHolder(
        itemView: View,
        val adapterListener: IntListener,
        private val context: Context
) : RecyclerView.ViewHolder(itemView) {

    private fun bindDescription(communication: Communication) {
        // An empty short description is shown as "-" so the row never has a blank description.
        if (communication.descripcionCorta != "") {
            itemView.findViewById<TextView>(ViewIds.descriptionTextView).setText(communication.descripcionCorta)
        } else {
            itemView.findViewById<TextView>(ViewIds.descriptionTextView).setText("-")
        }
    }

    fun bind(communication: Communication) {
        // Listeners are set again on every bind, but they read the position only when clicked, so
        // a recycled holder reports its current item.
        itemView.setOnClickListener(ItemClickListener(this))
        itemView.findViewById<AppCompatButton>(ViewIds.replyButton).setOnClickListener(ReplyClickListener(this))
        itemView.findViewById<TextView>(ViewIds.remitenteTextView).setText(communication.remitente)
        itemView.findViewById<TextView>(ViewIds.titleTextView).setText(communication.titulo)
        bindDescription(communication)
        itemView.findViewById<TextView>(ViewIds.datetimeTextView).setText(DateHelper.formatLongDate(communication.fecha))
        // isContestable must be non-null or the !! throws, and tieneAdjuntos below has the same
        // requirement.
        val canBeReply = communication.isContestable!!
        val replyButton = itemView.findViewById<AppCompatButton>(ViewIds.replyButton)
        // All three checks must pass to show the button. A null guidRemitente hides the
        // button.
        if (canBeReply && communication.role.isNotBlank() && communication.guidRemitente?.isNotBlank() == true) {
            replyButton.visibility = View.VISIBLE
        } else {
            // Both branches set visibility because holders are recycled; without the else, a row
            // could keep a reply button shown for an earlier communication.
            replyButton.visibility = View.GONE
        }
        val hasAttachment = communication.tieneAdjuntos

        val imageView = itemView.findViewById<ImageView>(ViewIds.hasAttachmentImageView)
        if (hasAttachment!!) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }
}
