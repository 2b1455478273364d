/*
 * Lists students with an optional footer row, using one view type per kind, picked from each
 * item's isFooter flag. Student holders get this adapter as their listener, and onAction passes
 * the tapped position to the SelectionListener as onToggle.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentByAll
import belritix.educaria.es.alexiaprofesores.students.FooterViewHolder
import belritix.educaria.es.alexiaprofesores.students.StudentViewHolder
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * students may be declared null, but every access asserts it with !!, so it must be set before the
 * list is shown.
 */
class StudentsAdapter(private val students: ArrayList<StudentByAll>?, private val listener: SelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IntListener {
    companion object {
        val HOLDER_STUDENT = 1
        val HOLDER_FOOTER = 2
    }

    override fun getItemCount(): Int = students?.size!!

    override fun getItemViewType(position: Int): Int {
        return when {
            // A null isFooter throws here; false picks the student row and true picks the footer.
            !students!![position].isFooter!! -> HOLDER_STUDENT
            else -> HOLDER_FOOTER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is StudentViewHolder -> holder.bind(students!![position])
            // Footer rows carry no data, so binding only tints their progress bar.
            holder is FooterViewHolder -> holder.tintProgressBar()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Unknown codes fall back to the footer layout.
        return when (viewType) {
            HOLDER_STUDENT -> StudentViewHolder(inflater.inflate(R.layout.list_item_student_complete, parent, false), this, parent.context!!)
            HOLDER_FOOTER -> FooterViewHolder(inflater.inflate(R.layout.list_item_student_footer, parent, false))
            else -> FooterViewHolder(inflater.inflate(R.layout.list_item_student_footer, parent, false))
        }
    }

    override fun onAction(position: Int) {
        listener.onToggle(position)
    }

    /**
     * Removal requests are ignored.
     */
    override fun onRemove(position: Int) {}
}
