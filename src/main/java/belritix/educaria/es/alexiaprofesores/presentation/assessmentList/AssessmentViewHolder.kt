/*
 * Shows one assessment's question and an editable numeric answer in a recycled list row, keeping
 * the field and the Assessment's value in step. bind swaps watchers around setText so each edit
 * reaches only the assessment currently shown.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment

import android.support.v7.widget.RecyclerView
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

class AssessmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Watcher attached to the answer field; null before the first bind.
     */
    private var answerWatcher: TextWatcher? = null

    private fun addAnswerWatcher(assessment: Assessment) {
        val editText = itemView.findViewById(R.id.numericAnswerEditText) as EditText
        val watcher = AnswerTextWatcher(this, assessment)
        answerWatcher = watcher
        editText.addTextChangedListener(watcher)
    }

    fun bind(assessment: Assessment) {
        val textView = itemView.findViewById(R.id.incidenceTitle) as TextView
        textView.text = assessment.question
        val editText = itemView.findViewById(R.id.numericAnswerEditText) as EditText
        // Detaching before setText stops the new assessment's text from being written into the
        // assessment this row showed before.
        answerWatcher?.let { editText.removeTextChangedListener(it) }
        answerWatcher = null
        editText.setText(assessment.value)
        // Attached only after setText, so filling the field does not itself fire a write.
        addAnswerWatcher(assessment)
    }
}
