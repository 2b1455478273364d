/*
 * Reports a click on a boolean row's justified checkbox to the row's listener with the holder's
 * current adapterPosition; CompoundButton toggles before calling click listeners, so isChecked is
 * already the new state.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.ViewIds

import android.view.View
import android.widget.CheckBox

internal class JustificableClickListener(private var holder : BooleanIncidenceViewHolder) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val listener = holder.getListener()
        val position = holder.adapterPosition
        val checkBox = holder.itemView.findViewById(ViewIds.incidenceJustificableCheckBox) as CheckBox
        listener.onIdChecked(position, checkBox.isChecked)
    }
}
