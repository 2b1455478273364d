/*
 * Tells the options row's listener, through onId, which adapter position had its selection button
 * tapped.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import android.view.View

internal class SelectionClickListener2(
    val holder : OptionsIncidenceViewHolder
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val listener = holder.getListener()
        listener.onId(holder.adapterPosition)
    }
}
