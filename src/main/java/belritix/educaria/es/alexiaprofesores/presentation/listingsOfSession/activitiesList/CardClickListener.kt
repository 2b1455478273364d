/*
 * Forwards a tap on the whole card to adapterListener.onAction with the holder's adapter position
 * at click time.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList

import android.view.View

/**
 * Activity card click listener
 */
class CardClickListener(private val holder: ActivityCardViewHolder) : View.OnClickListener {

  override fun onClick(view: View) = holder.adapterListener.onAction(holder.adapterPosition)
}
