/*
 * Reports a long press on a contact group row as a selection. The listener's answer decides
 * whether the press is consumed.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import android.view.View

class ContactLongClickListener(private val owner: ContactGroupViewHolder) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        return owner.adapterListener.isSelected(owner.adapterPosition)
    }

}
