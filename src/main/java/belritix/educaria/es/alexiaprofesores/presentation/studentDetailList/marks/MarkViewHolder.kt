/*
 * Holds one row of the marks list and fills its three text views from a Mark.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.marks

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.model.Mark

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

class MarkViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

    /**
     * Looks up each text view by id on every bind rather than caching it, then writes the subject
     * name, evaluation title and mark text.
     */
    fun bind(mark: Mark) {
        itemView.findViewById<TextView>(ViewIds.subjectTextView).text = mark.subjectName
        itemView.findViewById<TextView>(ViewIds.evaluationTextView).text = mark.evaluationTitle
        itemView.findViewById<TextView>(ViewIds.markTextView).text = mark.mark
    }
}
