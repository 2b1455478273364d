/*
 * Lists agenda events, choosing among four row layouts from each event's eventType and
 * isCurrentSession flag. onCreateViewHolder and onBindViewHolder switch on the same view-type
 * codes, and interview rows cast the event to InterviewEvent. Holders call back into this adapter,
 * which forwards onFirst, onSecond and onAction (as onToggle) to the ExtendedSelectionListener.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.agenda.list.AgendaEventViewHolder
import belritix.educaria.es.alexiaprofesores.agenda.list.InterviewViewHolder
import belritix.educaria.es.alexiaprofesores.agenda.list.InterviewViewHolder2
import belritix.educaria.es.alexiaprofesores.agenda.list.SessionViewHolder
import belritix.educaria.es.alexiaprofesores.common.adapter.ExtendedIntListener
import belritix.educaria.es.alexiaprofesores.common.adapter.ExtendedSelectionListener
import belritix.educaria.es.alexiaprofesores.presentation.model.Event
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewEvent
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class EventsAdapter(private val events: ArrayList<Event>, private val listener: ExtendedSelectionListener, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ExtendedIntListener {


    /**
     * The codes are compared only for equality, so their numeric order carries no meaning.
     */
    companion object {
        private const val EVENT_ITEM = 1
        private const val CURRENT_SESSION = 2
        private const val CURRENT_INTERVIEW = 4
        private const val NOT_CURRENT_INTERVIEW = 3
    }

    override fun getItemCount(): Int = events.size

    override fun onFirst(position: Int) {
        listener.onFirst(position)
    }

    override fun onSecond(position: Int) {
        listener.onSecond(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Any other event type yields -1. onCreateViewHolder meets it in its else branch, and
        // onBindViewHolder has no case for it.
        val event = events[position]
        // event type 18 is a session, 1 and 2 are interviews
        return when (event.eventType) {
            // isCurrentSession is cast to Boolean, so a null value throws here. A session that is
            // not current uses the plain EVENT_ITEM row.
            18 -> when {
                !(event.isCurrentSession as Boolean) -> EVENT_ITEM
                else -> CURRENT_SESSION
            }
            // Example: eventType 2 with isCurrentSession false gives NOT_CURRENT_INTERVIEW (3),
            // which is built as InterviewViewHolder2 on list_item_not_current_interview.
            1, 2 -> when {
                event.isCurrentSession as Boolean -> CURRENT_INTERVIEW
                else -> NOT_CURRENT_INTERVIEW
            }
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = events[position]
        when (holder.itemViewType) {
            EVENT_ITEM -> (holder as AgendaEventViewHolder).bind(event)
            CURRENT_SESSION -> (holder as SessionViewHolder).bind(event)
            // Events of types 1 and 2 must be InterviewEvent instances, or these casts throw.
            NOT_CURRENT_INTERVIEW -> (holder as InterviewViewHolder2).bind(event as InterviewEvent)
            CURRENT_INTERVIEW -> (holder as InterviewViewHolder).bind(event as InterviewEvent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            EVENT_ITEM -> AgendaEventViewHolder(inflater.inflate(R.layout.list_item_session, parent, false), this, context)
            CURRENT_SESSION -> SessionViewHolder(inflater.inflate(R.layout.list_item_current_session, parent, false), this, context)
            NOT_CURRENT_INTERVIEW -> InterviewViewHolder2(inflater.inflate(R.layout.list_item_not_current_interview, parent, false), this, context)
            CURRENT_INTERVIEW -> InterviewViewHolder(inflater.inflate(R.layout.list_item_current_interview, parent, false), this, context)
            else -> InterviewViewHolder(inflater.inflate(R.layout.list_item_current_interview, parent, false), this, context)
        }
    }

    override fun onAction(position: Int) {
        listener.onToggle(position)
    }

    /**
     * Removal requests from holders are ignored.
     */
    override fun onRemove(position: Int) {
    }
}
