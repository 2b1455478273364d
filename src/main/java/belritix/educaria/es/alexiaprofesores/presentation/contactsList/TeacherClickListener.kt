/*
 * Forwards a tap on a teacher row to the adapter listener with the row's current adapter position.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import android.view.View

class TeacherClickListener(private val owner: TeacherViewHolder): View.OnClickListener {
    override fun onClick(view: View?) {
        owner.adapterListener.onItem(owner.adapterPosition)
    }

}
