/*
 * Shows a nullable student list in a RecyclerView and tracks selected positions in a
 * SparseBooleanArray. Each row's view type depends on that set and on whether the entry is an
 * EmptyStudent, so a selected row inflates a different layout. Selection changes go through
 * setItemSelected or clearSelections. Both report the whole set to the view listener and then
 * rebind every row. Taps and long presses reach the nested SelectionListener through
 * ItemClickListener and ItemLongClickListener.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener as SelectionViewListener
import belritix.educaria.es.alexiaprofesores.presentation.model.EmptyStudent
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.StudentViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.StudentViewHolder2

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup

class StudentSelectionAdapter(private val students: ArrayList<Student>?, private val viewListener: SelectionViewListener, private val context: Context) : RecyclerView.Adapter<StudentViewHolder2>(), IntListener {

    /**
     * These are the view type codes returned by getItemViewType and matched in onCreateViewHolder;
     * EMPTY falls to the else branch there.
     */
    companion object {
        const val ITEM = 0
        const val SELECTED = 1
        const val EMPTY = 2

    }

    var listener: StudentSelectionAdapter.SelectionListener? = null

    /**
     * Holds only selected positions, as true; deselected positions are removed rather than stored
     * as false.
     */
    var selectedItems: SparseBooleanArray = SparseBooleanArray()
        private set

    interface SelectionListener {
        fun onItemLongClick(position: Int)
        fun onItemClick(position: Int)
    }

    /**
     * ITEM and SELECTED rows get a StudentViewHolder2 wired back to this adapter as its
     * IntListener. Any other type, EMPTY included, gets a StudentViewHolder without that link.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder2 {

        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM -> StudentViewHolder2(inflater.inflate(R.layout.list_item_student, parent, false), this)
            SELECTED -> StudentViewHolder2(inflater.inflate(R.layout.list_item_student_selected, parent, false), this)
            else -> StudentViewHolder(inflater.inflate(R.layout.list_item_empty_student, parent, false))
        }
    }

    override fun onBindViewHolder(holder: StudentViewHolder2, position: Int) {

        // Rows from the EMPTY branch are StudentViewHolder instances and are left unbound.
        if (holder !is StudentViewHolder) {
            holder.bind(students?.get(position) as Student)
        }

        // The listeners capture this bind's position; after notifyDataSetChanged every row is
        // rebound with new ones.
        holder.itemView.setOnClickListener(ItemClickListener(this, position))
        holder.itemView.setOnLongClickListener(ItemLongClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return students?.size as Int
    }

    override fun onAction(position: Int) {
        viewListener.onToggle(position)
    }

    /**
     * Handled exactly like a row tap, through the same SelectionListener.onItemClick.
     */
    override fun onRemove(position: Int) {
        listener?.onItemClick(position)
    }

    override fun getItemViewType(position: Int): Int {

        // An EmptyStudent entry is EMPTY even if its position is selected. For a Student at
        // position 2 with selectedItems[2] true the result is SELECTED; otherwise it is ITEM.
        return when {
            students?.get(position) is EmptyStudent -> EMPTY
            selectedItems.get(position) -> SELECTED
            else -> ITEM
        }
    }


    /**
     * Set item to selected or not selected.
     */
    private fun setItemSelected(position: Int, selected: Boolean) {

        // Deleting instead of storing false keeps selectedItems.size() equal to the number of
        // selected rows.
        if (selected)
            selectedItems.put(position, selected)
        else
            selectedItems.delete(position)
        viewListener.onToggleAll(selectedItems)
        // Rebinding every row makes getItemViewType run again, so the toggled row switches between
        // the normal and selected layouts.
        notifyDataSetChanged()
    }

    /**
     * Clear selections and notify changes.
     */
    fun clearSelections() {
        // A new array is assigned rather than clearing the old one, so an array handed out earlier
        // through onToggleAll keeps its entries.
        this.selectedItems = SparseBooleanArray()
        viewListener.onToggleAll(selectedItems)
        notifyDataSetChanged()
    }

    /**
     * Toogle element.
     */
    fun toggleSelection(position: Int) {
        // SparseBooleanArray.get returns false for absent keys. Toggling unselected position 4
        // calls setItemSelected(4, true); toggling it again deletes the entry.
        setItemSelected(position, !selectedItems.get(position))
    }
}
