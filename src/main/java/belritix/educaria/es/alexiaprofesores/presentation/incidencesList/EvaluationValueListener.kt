/*
 * Copies the answer chosen in the picker into the text field and the evaluation, and marks the
 * form modified. Typing is allowed only when the chosen answer is numeric.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.utils.NumberUtils

import android.widget.NumberPicker

import kotlinx.android.synthetic.main.fragment_evaluation.*

internal class EvaluationValueListener(private val fragment: EvaluationFragment) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(p0: NumberPicker?, p1: Int, newVal: Int) {
        fragment.modified = true
        // This text passes through the decimal filter and also triggers the text watcher.
        fragment.descriptionTextView.setText(fragment.evaluationDefinition.answersOptions!![newVal])
        val isEditable = NumberUtils.isNumeric(fragment.evaluationDefinition.answersOptions!![newVal])

        fragment.descriptionTextView.isFocusable = isEditable
        fragment.descriptionTextView.isFocusableInTouchMode = isEditable
        // The value is read back from the field, so it holds whatever text the filter let through.
        fragment.evaluationDefinition.value = fragment.descriptionTextView.text.toString()
        // Puts the cursor after the inserted answer so further typing appends to it.
        fragment.descriptionTextView.setSelection(fragment.descriptionTextView.text.toString().length)

        if(isEditable){
            fragment.descriptionTextView.requestFocus()
        }
    }


}
