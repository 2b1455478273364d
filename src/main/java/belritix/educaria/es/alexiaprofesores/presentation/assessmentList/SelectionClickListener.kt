/*
 * Forwards a tap on an incidence row to the holder's adapter listener with the row's current
 * adapter position.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import android.view.View

internal class SelectionClickListener(private val holder: IncidenceViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.adapterListener.onIdAction(holder.adapterPosition)
    }
}
