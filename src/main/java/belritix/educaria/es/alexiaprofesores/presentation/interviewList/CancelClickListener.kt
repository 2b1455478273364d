package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import android.view.View

/**
 * Listener for cancel/reject button click events in a list's item.
 */

internal class CancelClickListener(private val viewHolder: InterviewViewHolder): View.OnClickListener {
    /**
     * Cancel and refuse share this button and both report through onFirst.
     */
    override fun onClick(view: View?) {
        viewHolder.adapterListener.onFirst(viewHolder.adapterPosition)
    }
}
