/*
 * Lists communications in a RecyclerView where entries flagged by isFooter become a separate
 * progress row. getItemViewType picks the type for each position, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder then binds a communication or tints the footer's progress
 * bar. Row actions come back through the IntListener methods and go by position to the
 * SelectionListener.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.communications.CommunicationViewHolder
import belritix.educaria.es.alexiaprofesores.communications.FooterViewHolder
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.presentation.model.Communication
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class CommunicationsAdapter(private val communicationsList: ArrayList<Communication>?, private val viewListener: SelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IntListener {
    companion object {
        /**
         * These view type ids are returned by getItemViewType and matched in onCreateViewHolder.
         */
        private var HOLDER_COMMUNICATION = 1
        private var HOLDER_FOOTER = 2
    }

    override fun getItemCount(): Int {
        // The list must be non-null, since the !! throws otherwise, and footer entries count as
        // rows like any communication.
        return communicationsList!!.size
    }

    override fun onAction(position: Int) {
        viewListener.onToggle(position)
    }

    override fun onRemove(position: Int) {
        viewListener.onClear(position)
    }

    override fun getItemViewType(position: Int): Int {
        // isFooter is asserted with !!, so every entry needs it set. For example, ten
        // communications followed by one footer entry give type 1 for positions 0 to 9 and type 2
        // for position 10.
        return if (!communicationsList!![position].isFooter!!) {
            HOLDER_COMMUNICATION
        } else {
            HOLDER_FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        val inflater = LayoutInflater.from(parent.context)

        if (viewType == HOLDER_COMMUNICATION) {
            val view = inflater.inflate(R.layout.list_item_communication, parent, false)
            // The holder gets this adapter as its listener, so its taps arrive at onAction and
            // onRemove.
            holder = CommunicationViewHolder(view, this, parent.context!!)
        } else if (viewType == HOLDER_FOOTER) {
            val view = inflater.inflate(R.layout.list_item_communication_footer, parent, false)
            holder = FooterViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.list_item_communication_footer, parent, false)
            holder = FooterViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CommunicationViewHolder) {
            // Only communication rows are bound with data, because footer holders just need their
            // progress bar tinted.
            val communication = communicationsList!![position]
            holder.bind(communication)
        } else if (holder is FooterViewHolder) {
            holder.tintProgressBar()
        }
    }
}
