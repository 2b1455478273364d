/*
 * Forwards a tap on a student row to the adapter listener with the row's current adapter position.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import android.view.View

class StudentClickListener(private val owner: StudentViewHolder): View.OnClickListener {
    override fun onClick(view: View?) {
        owner.adapterListener.onItem(owner.adapterPosition)
    }

}
