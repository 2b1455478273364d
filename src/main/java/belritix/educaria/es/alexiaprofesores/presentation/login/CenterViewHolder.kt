/*
 * Binds one Center to a list row: it shows the center's name and sends row taps, through
 * CenterClickListener, to the listener given at construction.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.presentation.model.Center
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

internal class CenterViewHolder(itemView: View, val adapterListener: IntListener) : RecyclerView.ViewHolder(itemView) {


    fun bind(center: Center) {
        // Replaces any listener left from an earlier bind; the position is read at click time, so
        // a recycled row reports its current index.
        itemView.setOnClickListener(CenterClickListener(this))
        val nameLabel = itemView.findViewById(ViewIds.centerNameTextView) as TextView
        nameLabel.text = center.nombreCentro
    }
}
