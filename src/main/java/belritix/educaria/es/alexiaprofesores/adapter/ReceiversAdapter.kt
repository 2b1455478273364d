/*
 * Lists message receivers in one of two forms fixed at construction: editable rows whose holder
 * calls back into this adapter, or plain read-only rows. The editing flag alone sets the view
 * type, so every row shares one layout. onAction from a holder reaches the SelectionListener as
 * onToggle.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.common.dialogs.receivers.BaseReceiverViewHolder
import belritix.educaria.es.alexiaprofesores.common.dialogs.receivers.ReceiverViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class ReceiversAdapter(private val receivers: ArrayList<Receiver>, private val editing: Boolean, private val listener: SelectionListener, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IntListener {
    companion object {
        private const val EDITING_RECEIVER = 1
        private const val NOTEDITING_RECEIVER = 2
    }

    override fun getItemCount(): Int = receivers.size

    /**
     * position is not read; the type depends only on editing.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            editing -> EDITING_RECEIVER
            else -> NOTEDITING_RECEIVER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The BaseReceiverViewHolder check runs first, and any other holder is assumed to be a
        // ReceiverViewHolder.
        if (holder is BaseReceiverViewHolder) {
            holder.bind(receivers[position])
        } else {
            (holder as ReceiverViewHolder).bind(receivers[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            EDITING_RECEIVER -> ReceiverViewHolder(inflater.inflate(R.layout.list_item_editing_receiver, parent, false), this, context)
            // The read-only holder is not given this adapter, so only editing rows are wired to
            // onAction.
            NOTEDITING_RECEIVER -> BaseReceiverViewHolder(inflater.inflate(R.layout.list_item_not_editing_receiver, parent, false))
            else -> ReceiverViewHolder(inflater.inflate(R.layout.list_item_editing_receiver, parent, false), this, context)
        }
    }

    override fun onAction(position: Int) {
        listener.onToggle(position)
    }

    /**
     * Removal requests are ignored.
     */
    override fun onRemove(position: Int) {}
}
