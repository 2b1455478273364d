/*
 * Shows student, teacher and group recipients plus footer rows, with a set of selected positions
 * that decides each row's layout. getItemViewType combines the footer flag, the recipient type and
 * the selection into one of seven codes, and onCreateViewHolder inflates the matching layout. Row
 * holders call back into this adapter, which forwards isSelected to listener.onLeft and onItem to
 * listener.onRight. Selection changes call notifyDataSetChanged so every row's type is computed
 * again.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.ItemListener
import belritix.educaria.es.alexiaprofesores.common.adapter.PairListener
import belritix.educaria.es.alexiaprofesores.presentation.contactsList.ContactGroupViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.contactsList.StudentViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.contactsList.TeacherViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.ContactDestination
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType
import belritix.educaria.es.alexiaprofesores.students.FooterViewHolder
import android.support.v7.widget.RecyclerView
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * contacts may be declared null, but getItemCount and row lookups assert it with !!, so it must be
 * set before the list is shown.
 */
class ContactsAdapter(private val contacts: ArrayList<ContactDestination>?, private val listener: PairListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemListener {
    companion object {
        val HOLDER_STUDENT = 0
        val HOLDER_TEACHER = 1
        val HOLDER_GROUP = 2
        val HOLDER_STUDENT_SELECTED = 3
        val HOLDER_TEACHER_SELECTED = 4
        val HOLDER_GROUP_SELECTED = 5
        val HOLDER_FOOTER = 6
    }

    /**
     * Keys are adapter positions, so they stay where they are if the list changes. Only true is
     * ever stored, so size() is the selected count.
     */
    private var _selection = SparseBooleanArray()

    override fun getItemCount(): Int = contacts?.size!!

    fun getSelectedCount(): Int = _selection.size()

    fun selection(): SparseBooleanArray = _selection

    fun clearSelection() {
        // A new array replaces the old one, so a reference taken earlier from selection() keeps
        // its old keys.
        _selection = SparseBooleanArray()
        notifyDataSetChanged()
    }

    /**
     * Passes every position to listener.onLeft and always returns true.
     */
    override fun isSelected(position: Int): Boolean {
        listener.onLeft(position)
        return true
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer flag is tested first, so footer rows ignore recipient type and selection;
            // a null isFooter or tipoDestinatario throws. Unlisted recipient types fall back to an
            // unselected student row.
            contacts!![position].isFooter!! -> HOLDER_FOOTER
            else -> when (contacts[position].tipoDestinatario!!) {
                RecipientType.TIPO_DESTINATARIO_STUDENT -> when {
                    _selection.get(position) -> HOLDER_STUDENT_SELECTED
                    else -> HOLDER_STUDENT
                }
                RecipientType.TIPO_DESTINATARIO_TEACHER -> when {
                    _selection.get(position) -> HOLDER_TEACHER_SELECTED
                    else -> HOLDER_TEACHER
                }
                RecipientType.TIPO_DESTINATARIO_GROUP -> when {
                    _selection.get(position) -> HOLDER_GROUP_SELECTED
                    else -> HOLDER_GROUP
                }
                else -> HOLDER_STUDENT
            }
        }
    }

    /**
     * Example: row 3 is a selected student. toggleSelection(3) deletes key 3, and on the redraw
     * getItemViewType(3) gives HOLDER_STUDENT, so list_item_contact_student is inflated.
     */
    fun toggleSelection(position: Int) {
        when {
            _selection.get(position, false) -> _selection.delete(position)
            else -> _selection.put(position, true)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Plain and selected codes share a holder class, so one bind serves both; footers are
            // only tinted.
            holder is StudentViewHolder -> holder.bind(contacts!![position])
            holder is TeacherViewHolder -> holder.bind(contacts!![position])
            holder is ContactGroupViewHolder -> holder.bind(contacts!![position])
            holder is FooterViewHolder -> holder.tintProgressBar()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HOLDER_STUDENT -> StudentViewHolder(inflater.inflate(R.layout.list_item_contact_student, parent, false), this, parent.context!!)
            HOLDER_TEACHER -> TeacherViewHolder(inflater.inflate(R.layout.list_item_contact_teacher, parent, false), this, parent.context!!)
            HOLDER_GROUP -> ContactGroupViewHolder(inflater.inflate(R.layout.list_item_contact_group, parent, false), this, parent.context!!)
            HOLDER_STUDENT_SELECTED -> StudentViewHolder(inflater.inflate(R.layout.list_item_contact_student_selected, parent, false), this, parent.context!!)
            HOLDER_TEACHER_SELECTED -> TeacherViewHolder(inflater.inflate(R.layout.list_item_contact_teacher_selected, parent, false), this, parent.context!!)
            HOLDER_GROUP_SELECTED -> ContactGroupViewHolder(inflater.inflate(R.layout.list_item_contact_group_selected, parent, false), this, parent.context!!)
            // Unknown codes also get the footer layout.
            HOLDER_FOOTER -> FooterViewHolder(inflater.inflate(R.layout.list_item_student_footer, parent, false))
            else -> FooterViewHolder(inflater.inflate(R.layout.list_item_student_footer, parent, false))
        }
    }

    override fun onItem(position: Int) {
        listener.onRight(position)
    }
}
