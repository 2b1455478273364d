/*
 * Holds the views of one document row and fills them in bind, wiring clicks to adapterListener
 * through a DocumentClickListener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.presentation.model.Document

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

/**
 * [DocumentViewHolder] store the necessary views for Documents list
 */
class DocumentViewHolder(itemView: View, val adapterListener: IntListener) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binds a Documents item
     */
    fun bind(document: Document) {
        // Set again on every bind; the listener reads adapterPosition at click time, so recycled
        // rows report their current position.
        itemView.setOnClickListener(DocumentClickListener(this)) //set item listener
        itemView.findViewById<TextView>(R.id.nameTextView).text = document.name
        itemView.findViewById<TextView>(R.id.dateTextView).text = document.date
    }

}
