/*
 * Fills one row of a student's incidence list from an IncidenceByStudent. bind sets the click
 * listener, subject, incidence name and formatted date, then hands the answer text and the
 * justified icon to helpers. Views are looked up through itemView on every bind. The context is
 * used only to read the singular or plural label for multi-select answers.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceByStudent

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class IncidenceByStudentViewHolder(itemView: View, val adapterListener: IntListener, private val context: Context)
        : RecyclerView.ViewHolder(itemView) {

    fun bind(incidence: IncidenceByStudent) {
        itemView.setOnClickListener(RetryClickListener(this))
        itemView.findViewById<TextView>(ViewIds.subjectTextView).text = incidence.subjectName
        itemView.findViewById<TextView>(ViewIds.questionTextView).text = incidence.incidenceName

        bindAnswerValue(incidence)
        itemView.findViewById<TextView>(ViewIds.dateTextView).text = DateHelper.formatLongDateTimeDashed(incidence.date)
        bindJustified(incidence)
    }

    /**
     * Only the first non-null answer kind is shown, checked in the order multi-selection, numeric,
     * picker, boolean. A boolean answer hides the text rather than printing it. For a
     * multi-selection of 3 items, the text is "3", then the space separator, then the plural
     * label.
     */
    private fun bindAnswerValue(student: IncidenceByStudent) {
        if (student.answerValueMultiSelection != null) {

            val label = getMultiSelectLabel(student)

            itemView.findViewById<TextView>(ViewIds.answerValueTextView).text = student.answerValueMultiSelection!!.size.toString() + AppConfig.spaceSeparator + label
            itemView.findViewById<TextView>(ViewIds.answerValueTextView).visibility = View.VISIBLE
        } else if (student.answerValueNumeric != null) {
            itemView.findViewById<TextView>(ViewIds.answerValueTextView).text = student.answerValueNumeric.toString()
            itemView.findViewById<TextView>(ViewIds.answerValueTextView).visibility = View.VISIBLE
        } else if (student.answerValuePicker != null) {
            itemView.findViewById<TextView>(ViewIds.answerValueTextView).text = student.answerValuePicker!!
            itemView.findViewById<TextView>(ViewIds.answerValueTextView).visibility = View.VISIBLE
        } else if (student.answerValueBoolean != null) {
            itemView.findViewById<TextView>(ViewIds.answerValueTextView).visibility = View.GONE
        }
    }

    private fun getMultiSelectLabel(student: IncidenceByStudent): String {
        // A list with more than one item takes the plural string, and one or zero items take the
        // singular.
        return when (student.answerValueMultiSelection!!.size > 1) {
            true -> context.getString(R.string.incidence_list_by_student_selects)
            false -> context.getString(R.string.incidence_list_by_student_select)
        }
    }

    private fun bindJustified(student: IncidenceByStudent) {
        // isJustified must be set, because a null value throws here. The icon's visibility is set
        // in both branches, so a reused row never keeps the previous item's state.
        if (student.isJustified!!) {
            itemView.findViewById<ImageView>(ViewIds.isJustifiedImageView).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(ViewIds.isJustifiedImageView).visibility = View.GONE
        }
    }
}
