/*
 * Lists a student's IncidenceByStudent entries, where an element flagged isFooter is drawn as a
 * footer row instead of an incidence. getItemViewType turns the flag into one of two private
 * view-type ids, onCreateViewHolder inflates the matching layout, and onBindViewHolder either
 * binds the incidence or tints the footer's progress indicator. Row actions from
 * IncidenceByStudentViewHolder come back through onAction and are forwarded as onToggle with the
 * same position.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceByStudent
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence.FooterViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence.IncidenceByStudentViewHolder
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.ArrayList

class StudentIncidencesAdapter(private val incidenceList: ArrayList<IncidenceByStudent>,
                               private val viewListener: SelectionListener,
                               private val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), IntListener {

    /**
     * These view-type ids only need to differ from each other, because onCreateViewHolder compares
     * against isNonFooterItem and treats every other value as a footer.
     */
    companion object {
        private const val isNonFooterItem = 1
        private const val isFooterItem = 2
    }

    override fun getItemCount(): Int {
        return incidenceList.size
    }

    override fun getItemViewType(position: Int): Int {
        // isFooter is nullable and is forced with !!, so every element must have it set; a null
        // value throws as soon as the row's type is asked for.
        return if (incidenceList[position].isFooter!!) isFooterItem else isNonFooterItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IncidenceByStudentViewHolder) {
            holder.bind(incidenceList[position])
        } else if (holder is FooterViewHolder) {
            holder.tintFooterProgress()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == isNonFooterItem) {
            val view = inflater.inflate(R.layout.item_incidence_student_detail_list, parent, false)
            IncidenceByStudentViewHolder(view, this, context)
        } else {
            val view = inflater.inflate(R.layout.list_item_student_footer, parent, false)
            FooterViewHolder(view)
        }
    }

    override fun onAction(position: Int) {
        viewListener.onToggle(position)
    }

    override fun onRemove(position: Int) {
    }

}
