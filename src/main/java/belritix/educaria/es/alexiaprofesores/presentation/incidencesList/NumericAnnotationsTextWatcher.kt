package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.customViews.ObservationsFieldView

import android.text.Editable
import android.text.TextWatcher

/**
 * Annotations watcher for the numeric layout. It reports the field's text with the holder's adapterPosition
 * and listener, both read when the text changes.
 */
class NumericAnnotationsTextWatcher(
    var holder : NumericIncidenceViewHolder
) : TextWatcher {
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            val listener = holder.adapterListener
            val position = holder.adapterPosition
            val annotationsEditText = holder.itemView.findViewById(ViewIds.annotationsNumericEditText) as ObservationsFieldView

            listener.onNamed(position, annotationsEditText.getText().toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
