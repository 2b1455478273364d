/*
 * Shows a list of Document items in a RecyclerView, one list_item_document row each. Each row's
 * DocumentViewHolder gets the adapter as its IntListener, and row actions come back through
 * onAction, which passes the position unchanged to the SelectionListener's onToggle.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.presentation.model.Document
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents.DocumentViewHolder
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.ArrayList

class DocumentsAdapter(private val documentsList: ArrayList<Document>?,
                       private val viewListener: SelectionListener) :
        RecyclerView.Adapter<DocumentViewHolder>(), IntListener {

    /**
     * Both the count and onBindViewHolder read the nullable list through !!, so the adapter needs
     * a non-null list before the RecyclerView asks for rows.
     */
    override fun getItemCount(): Int {
        return documentsList?.size!!
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(documentsList?.get(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_document, parent, false)
        return DocumentViewHolder(view, this)
    }

    override fun onAction(position: Int) {
        viewListener.onToggle(position)
    }

    override fun onRemove(position: Int) {
    }

}
