package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import android.view.View

/**
 * Listener for click events in a list items.
 */

internal class ItemClickListener(private val viewHolder: InterviewViewHolder): View.OnClickListener {
    /**
     * A whole-row click goes to onSecond. Accept goes to onThird and cancel/reject to onFirst.
     */
    override fun onClick(view: View?) {
        viewHolder.adapterListener.onSecond(viewHolder.adapterPosition)
    }
}
