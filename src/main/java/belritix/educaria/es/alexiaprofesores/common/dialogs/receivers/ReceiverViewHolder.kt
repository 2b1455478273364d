/*
 * Row holder for the receivers dialog that adds a role label and a delete action to the base name
 * binding. bind first lets the base class set the plain name, then may overwrite the same text
 * view. Finally it wires the delete icon to a listener that reports this row's position through
 * adapterListener.
 */
package belritix.educaria.es.alexiaprofesores.common.dialogs.receivers

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class ReceiverViewHolder(itemView: View, val adapterListener: IntListener, private val context: Context) : BaseReceiverViewHolder(itemView) {
    override fun bind(receiver: Receiver) {
        super.bind(receiver)
        // Appends a role label in parentheses, such as "Name (label)". Roles other than codeA,
        // codeP and teacherReceiverRole keep the plain name set by super.bind.
        when (receiver.role) {
            AppConfig.codeA -> {
                itemView.findViewById<TextView>(ViewIds.receiverTextView).text = receiver.name + AppConfig.spaceSeparator + AppConfig.openParen + context.getString(R.string.add_receivers_student) + AppConfig.closeParen
            }
            AppConfig.codeP -> {
                itemView.findViewById<TextView>(ViewIds.receiverTextView).text = receiver.name + AppConfig.spaceSeparator + AppConfig.openParen + context.getString(R.string.add_receivers_tutor) + AppConfig.closeParen
            }
            AppConfig.teacherReceiverRole -> {
                // Under teacherReceiverRole, a receiver whose type equals the localized teacher
                // string shows that type as its label; any other type gets the teacher-tutor
                // label.
                if (receiver.type == context.getString(R.string.add_receivers_teacher)) {
                    itemView.findViewById<TextView>(ViewIds.receiverTextView).text = receiver.name + AppConfig.spaceSeparator + "(" + receiver.type + ")"
                } else {
                    itemView.findViewById<TextView>(ViewIds.receiverTextView).text = receiver.name + AppConfig.spaceSeparator + AppConfig.openParen + context.getString(R.string.add_receivers_teacher_tutor) + AppConfig.closeParen
                }
            }
        }
        // A new listener is set on every bind, so a recycled holder replaces its previous listener
        // rather than adding another.
        itemView.findViewById<ImageView>(ViewIds.deleteReceiverImageView).setOnClickListener(DeleteReceiverClickListener(this))
    }
}
