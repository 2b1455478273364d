/*
 * Forwards a click to the holder's adapter listener as an action at the holder's current adapter
 * position.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import android.view.View

class ActionClickListener(private val holder: AgendaEventViewHolder): View.OnClickListener {
	override fun onClick(view: View?) {
		this.holder.getAdapterListener().onAction(this.holder.adapterPosition)
	}

}
