/*
 * Copies the numeric answer field's text into the holder's current incidence on every edit, so the
 * value stays a string, including an empty one when the field is cleared.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.ViewIds

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class NumericAnswerTextWatcher(
    val holder : NumericIncidenceViewHolder
) : TextWatcher {
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val incidence = holder.incidence
        val answerOption = holder.itemView.findViewById(ViewIds.numericAnswerEditText) as EditText
        incidence.value = answerOption.text.toString()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
