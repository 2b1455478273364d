/*
 * Lists Evaluation items with list_item_evaluation rows, each wrapped in an IncidenceViewHolder
 * that calls back into this adapter as its CountListener. A row's onCount is relayed as onIndex
 * with the same position, so the IndexListener learns which evaluation was picked; the adapter
 * keeps no selection of its own.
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
import java.util.ArrayList

class EvaluationAdapter(private val evaluationsList: ArrayList<Evaluation>,
                        private val answerViewListener: IndexListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), CountListener {

    override fun getItemCount(): Int {
        return evaluationsList.size
    }

    override fun onCount(position: Int) {
        answerViewListener.onIndex(position)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates IncidenceViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IncidenceViewHolder).bind(evaluationsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_evaluation, parent, false)
        return IncidenceViewHolder(view, this, parent.context)
    }
}
