/*
 * Forwards a tap on a contact group row to the adapter listener with the row's current adapter
 * position.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import android.view.View

class ContactClickListener(private val owner: ContactGroupViewHolder): View.OnClickListener {
    override fun onClick(view: View?) {
        owner.adapterListener.onItem(owner.adapterPosition)
    }

}
