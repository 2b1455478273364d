/*
 * Copies the numeric answer field's text into the bound Assessment's value after every edit, so
 * the model holds what was typed. Only afterTextChanged acts, and it reads the field through the
 * holder's view rather than the Editable argument.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class AnswerTextWatcher internal constructor(private val holder: AssessmentViewHolder, private val assessment: Assessment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val editText = holder.itemView.findViewById(R.id.numericAnswerEditText) as EditText
        assessment.value = editText.text.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
