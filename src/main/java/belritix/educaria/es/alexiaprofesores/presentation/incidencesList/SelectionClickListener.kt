/*
 * Forwards a click on a row's selection button to the adapter listener, with the holder's current
 * position.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import android.view.View

internal class SelectionClickListener(private val holder: IncidenceViewHolder): View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapterListener.onCount(holder.adapterPosition)
    }
}
