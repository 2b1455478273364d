/*
 * Fills one agenda card from an event, covering the click handler, subject, group, time range and
 * four counters, and keeps the bound event.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.presentation.model.Event
import belritix.educaria.es.alexiaprofesores.presentation.model.Session
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

import android.content.Context
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

class AgendaEventViewHolder(
    itemView: View,
    private val adapterListener: IntListener,
    private val context: Context
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Replaced on every bind, so it always matches what the card currently shows.
     */
    private var currentEvent: Event? = null

    fun getAdapterListener() = adapterListener

    fun bind(event: Event) {
        // A new click listener wrapping this holder is set on every bind, replacing the previous
        // one when the holder is recycled.
        itemView.findViewById<CardView>(ViewIds.layoutContainer).setOnClickListener(ActionClickListener(this))
        // Only Session events can be bound here; any other Event subtype makes this cast throw.
        itemView.findViewById<TextView>(ViewIds.subjectTitleTextView).text = (event as Session).subjetName
        // A null group is shown as "-".
        itemView.findViewById<TextView>(ViewIds.groupTextView).text = if (event.group != null) event.group else "-"
        // For start "09:00" and end "10:00" the text is "09:00", separator, the localized from-to
        // word, separator, "10:00".
        itemView.findViewById<TextView>(ViewIds.hourTextView).text = StringBuilder()
            .append(event.startHour)
            .append(AppConstants.spaceSeparator)
            .append(context.getString(R.string.events_from_time_to_time))
            .append(AppConstants.spaceSeparator)
            .append(event.endHour).toString()

        // The four counters are printed as plain integers, so zero shows as "0".
        itemView.findViewById<TextView>(ViewIds.incidentsCountTextView).text =
                event.incidentsCount.toString()
        itemView.findViewById<TextView>(ViewIds.duttiesCountTextView).text = event.duttiesCount.toString()
        itemView.findViewById<TextView>(ViewIds.activitiesCountTextView).text =
                event.activitiesCount.toString()
        itemView.findViewById<TextView>(ViewIds.anotationsCountTextView).text =
                event.annotationsCount.toString()

        currentEvent = event
    }
}
