/*
 * Forwards a click on a row's evaluate button to the holder's listener as onRemove, with the
 * position read at click time.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks

import android.view.View

internal class StudentsClickListener(private val owner: TaskViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.taskListener.onRemove(owner.adapterPosition)
    }
}
