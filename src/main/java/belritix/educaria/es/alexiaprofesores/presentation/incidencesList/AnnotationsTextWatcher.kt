/*
 * Forwards edits of a boolean row's annotations field to the row's IdListener through onNamed,
 * passing the holder's adapterPosition and the field's full text.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.customViews.ObservationsFieldView

import android.text.Editable
import android.text.TextWatcher

class AnnotationsTextWatcher(
    val holder : BooleanIncidenceViewHolder
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val listener = holder.getListener()
        // Position and listener are read on each change, not when the watcher is built, so a
        // recycled holder reports the row it is bound to now; adapterPosition is -1 (NO_POSITION)
        // when the holder has no bound row.
        val position = holder.adapterPosition
        val annotationsView = holder.itemView.findViewById(ViewIds.annotationsView) as ObservationsFieldView
        val text = annotationsView.getText()
        listener.onNamed(position, text)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
