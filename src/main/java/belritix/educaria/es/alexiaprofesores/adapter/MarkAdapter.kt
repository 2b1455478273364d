/*
 * Shows a list of Mark values in a RecyclerView, inflating list_item_mark for each row and letting
 * MarkViewHolder fill it with the mark at that position.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.model.Mark
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.marks.MarkViewHolder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import java.util.ArrayList

class MarkAdapter(private val marksList: ArrayList<Mark>?) : RecyclerView.Adapter<MarkViewHolder>() {

  /**
   * A null marksList makes this throw instead of reporting zero rows.
   */
  override fun getItemCount(): Int = marksList?.size!!

  override fun onBindViewHolder(holder: MarkViewHolder, position: Int) {
    holder.bind(marksList?.get(position)!!)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkViewHolder
      = MarkViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_mark, parent, false))

}
