/*
 * Sends each edit of an options row's annotations field to the holder's IdListener through
 * onNamed, with the row's adapterPosition and the field's text.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.customViews.ObservationsFieldView

import android.text.Editable
import android.text.TextWatcher

class OptionsAnnotationsTextWatcher(
    var holder : OptionsIncidenceViewHolder
) : TextWatcher {
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // Listener and position are looked up on each change rather than captured, so a holder
            // rebound to another row reports that row.
            val listener = holder.getListener()
            val position = holder.adapterPosition
            val annotationsEditText = holder.itemView.findViewById(ViewIds.annotationsOptionsEditText) as ObservationsFieldView
            listener.onNamed(position, annotationsEditText.getText().toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
