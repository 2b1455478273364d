/*
 * Binds one session row: subject name, hour range, group, four counters and the roll-call button.
 * Button clicks go to CancelClickListener and taps on the row container go to
 * ConfirmClickListener; both are built with this holder. The button's label and padding depend on
 * takeRegister. The padding is captured at construction so a recycled row can be restored after
 * the roll-call-required styling. bind casts the event to Session, so only Session events may be
 * bound here.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.model.Event
import belritix.educaria.es.alexiaprofesores.presentation.model.Session
import belritix.educaria.es.alexiaprofesores.common.adapter.ExtendedIntListener
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.NumberUtils

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class SessionViewHolder(itemView: View, internal val adapterListener: ExtendedIntListener, private val context: Context) : RecyclerView.ViewHolder(itemView) {
    private lateinit var boundEvent: Event
    /**
     * Captures the button's left, top, right and bottom padding from the layout before any bind
     * changes it. The else branch in updateRollcallButton restores it in that same order.
     */
    private val plainButtonPadding = itemView.findViewById<Button>(ViewIds.buttonPassList).run { intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom) }

    /**
     * Applies the roll-call-required style: a fixed negative drawable padding, and a left padding
     * of 80 dp converted to pixels with zero on the other sides.
     */
    private fun adjustButtonPadding() {
        val button = itemView.findViewById<Button>(ViewIds.buttonPassList)
        button.compoundDrawablePadding = -170

        itemView.findViewById<Button>(ViewIds.buttonPassList).setPadding(NumberUtils.dpToPx(80, context), 0, 0, 0)
    }

    private fun updateRollcallButton(event: Event?) {
        // takeRegister must be non-null or the !! throws; a recycled row gets the plain label and
        // padding back when it is false.
        if ((event as Session).takeRegister!!) {
            val button = itemView.findViewById<Button>(ViewIds.buttonPassList)
            button.setText(this.context.getString(R.string.events_button_must_rollcall))
            adjustButtonPadding()
        } else {
            val button = itemView.findViewById<Button>(ViewIds.buttonPassList)
            button.setText(R.string.events_button_rollcall)
            button.compoundDrawablePadding = 0
            button.setPadding(plainButtonPadding[0], plainButtonPadding[1], plainButtonPadding[2], plainButtonPadding[3])
        }
    }

    fun  bind(event :  Event) {
        // Both listeners are replaced on every bind, so a recycled row never keeps the previous
        // row's listener objects.
        itemView.findViewById<Button>(ViewIds.buttonPassList).setOnClickListener (CancelClickListener(this))
	    itemView.findViewById<LinearLayout>(ViewIds.layoutContainer).setOnClickListener (ConfirmClickListener(this))

	    val subjectTitleTextView = itemView.findViewById<TextView>(ViewIds.subjectTitleTextView)
	subjectTitleTextView.text = (event as Session).subjetName

	val hourTextView = itemView.findViewById<TextView>(ViewIds.hourTextView)
	hourTextView.text = event.startHour + AppConstants.spaceSeparator +
			        this.context.getString(R.string.events_from_time_to_time) + AppConstants.spaceSeparator +
			        	event.endHour

	val groupTextView = itemView.findViewById<TextView>(ViewIds.groupTextView)
	// A null group shows as "-".
	groupTextView.text = event.group ?: "-"

	val incidentsCountTextView = itemView.findViewById<TextView>(ViewIds.incidentsCountTextView)
	// The counters are shown as their plain toString values.
	incidentsCountTextView.text = event.incidentsCount.toString()

	val duttiesCountTextView = itemView.findViewById<TextView>(ViewIds.duttiesCountTextView)
	duttiesCountTextView.text = event.duttiesCount.toString()

    val activitiesCountTextView = itemView.findViewById<TextView>(ViewIds.activitiesCountTextView)
    activitiesCountTextView.text = event.activitiesCount.toString()

    val anotationsCountTextView = itemView.findViewById<TextView>(ViewIds.anotationsCountTextView)
    anotationsCountTextView.text = event.annotationsCount.toString()

    // Called after the text fields are set and with the same event, so the cast to Session there
    // also holds.
    updateRollcallButton(event)

        this.boundEvent = event
    }
}
