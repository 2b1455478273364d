/*
 * Lists Evaluation items as selectable list_item_evaluation_flow rows, with one row highlighted at
 * a time. Taps arrive from IncidenceViewHolder through onCount, which moves selectedPosition, asks
 * the RecyclerView to rebind the old and new rows, and reports the index to the IndexListener.
 * onBindViewHolder then sets each row's selected flag and title style from selectedPosition.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.CountListener
import belritix.educaria.es.alexiaprofesores.common.adapter.IndexListener
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.IncidenceViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import java.util.ArrayList

class EvaluationFlowAdapter(private val evaluationsList: ArrayList<Evaluation>,
                            private val answerViewListener: IndexListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), CountListener {

    /**
     * Starts at 0, so the first row is drawn selected before any tap, matching the one-off report
     * made when row 0 is first bound.
     */
    private var selectedPosition: Int = 0
    private var initialSelectionPending: Boolean = true

    override fun getItemCount(): Int {
        return evaluationsList.size
    }

    /**
     * Example: with row 2 selected, a tap on row 5 rebinds row 2 in the not-selected title style
     * and row 5 in the selected one, then passes 5 to the listener.
     */
    override fun onCount(position: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        answerViewListener.onIndex(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IncidenceViewHolder).bind(evaluationsList[position])
        holder.itemView.isSelected = selectedPosition == position

        if (holder.itemView.isSelected) {
            holder.itemView
                    .findViewById<TextView>(R.id.incidenceTitle).setTextAppearance(holder.context, R.style.IncidenceQuestionTitle)
        } else {
            holder.itemView
                    .findViewById<TextView>(R.id.incidenceTitle).setTextAppearance(holder.context, R.style.IncidenceQuestionTitleNotSelected)
        }

        // The first item is reported once as the initial selection
        if (position == 0 && initialSelectionPending) {
            answerViewListener.onIndex(position)
            initialSelectionPending = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_evaluation_flow, parent, false)
        return IncidenceViewHolder(view, this, parent.context)
    }

    /**
     * Returns -1 when the evaluation is not in the list, since ArrayList.indexOf compares elements
     * with equals.
     */
    fun indexOf(evaluation: Evaluation): Int {
        return evaluationsList.indexOf(evaluation)
    }
}
