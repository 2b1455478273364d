/*
 * Forwards a tap on the evaluate button to adapterListener.onRemove, passing the holder's adapter
 * position at click time.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList

import android.view.View

  /**
   * Evaluate button click listener
   */
  class EvaluateClickListener(private val holder: ActivityCardViewHolder) : View.OnClickListener {

    override fun onClick(view: View) = holder.adapterListener.onRemove(holder.adapterPosition)
  }
