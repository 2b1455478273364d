/*
 * Sends a click on the reject button to the adapter listener's onSecond, with the row's current
 * position.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import android.view.View

class RejectClickListener2 (private val holder: InterviewViewHolder2) : View.OnClickListener {
	override fun onClick(view: View?) {
		holder.adapterListener.onSecond(holder.adapterPosition)
	}
}
