/*
 * Binds a yes/no assessment to a row's question text and switch, and writes later switch changes
 * back into that assessment.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Switch
import android.widget.TextView

class AssessmentBooleanViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
    fun bind(assessment: Assessment) {
        itemView.findViewById<TextView>(ViewIds.incidenceTitle).text = assessment.question
        // The old listener is removed first; otherwise setting isChecked on a recycled row would
        // fire the previous assessment's listener and overwrite its value.
        itemView.findViewById<Switch>(ViewIds.answerBooleanSwitch).setOnCheckedChangeListener(null)
        // A null value shows as unchecked, and any string other than "true" (case ignored) also
        // reads as false.
        itemView.findViewById<Switch>(ViewIds.answerBooleanSwitch).isChecked = assessment.value?.toBoolean() ?: false
        itemView.findViewById<Switch>(ViewIds.answerBooleanSwitch).setOnCheckedChangeListener(AssessmentSwitchListener(assessment))
    }
}
