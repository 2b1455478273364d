/*
 * Forwards a click on a task row to the holder's listener as onAction, with the row's adapter
 * position read at click time.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks

import android.view.View

internal class DetailClickListener(private val owner: TaskViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.taskListener.onAction(owner.adapterPosition)
    }
}
