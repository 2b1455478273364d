/*
 * Options-row version of the justified click handler: it reports the holder's current
 * adapterPosition and the already toggled checkbox state to the listener's onIdChecked.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.ViewIds

import android.view.View
import android.widget.CheckBox

internal class OptionsJustificableClickListener(private var holder : OptionsIncidenceViewHolder) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val listener = holder.getListener()
        val position = holder.adapterPosition

        val checkBox = holder.itemView.findViewById(ViewIds.incidenceJustificableCheckBox) as CheckBox
        listener.onIdChecked(position, checkBox.isChecked)
    }
}
