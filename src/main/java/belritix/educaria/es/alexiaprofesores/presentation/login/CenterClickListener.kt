/*
 * Reports the adapter position of a tapped center row to its holder's listener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import android.view.View

class CenterClickListener internal constructor(private val holder: CenterViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.adapterListener.onAction(holder.adapterPosition)
    }
}
