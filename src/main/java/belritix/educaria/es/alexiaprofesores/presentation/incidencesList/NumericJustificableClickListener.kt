/*
 * Numeric-row counterpart of JustificableClickListener: on click, it passes the holder's current
 * adapterPosition and the checkbox's already toggled isChecked state to
 * adapterListener.onIdChecked.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.ViewIds

import android.view.View
import android.widget.CheckBox

internal class NumericJustificableClickListener(private var holder : NumericIncidenceViewHolder) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val listener = holder.adapterListener
        val position = holder.adapterPosition
        val checkBox = holder.itemView.findViewById(ViewIds.incidenceJustificableCheckBox) as CheckBox

        listener.onIdChecked(position, checkBox.isChecked)
    }
}
