/*
 * Sends a click to the holder's adapter listener as onAction with the holder's adapter position.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import android.view.View

class ConfirmClickListener (private val holder: SessionViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapterListener.onAction(holder.adapterPosition)
    }

}
