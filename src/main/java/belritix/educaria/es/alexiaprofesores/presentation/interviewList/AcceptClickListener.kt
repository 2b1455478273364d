package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import android.view.View

/**
 * Listener for accept button click events in a list's item.
 */

internal class AcceptClickListener(private val viewHolder: InterviewViewHolder): View.OnClickListener {
    /**
     * The accept button reports through onThird, separate from the row click.
     */
    override fun onClick(view: View?) {
        viewHolder.adapterListener.onThird(viewHolder.adapterPosition)
    }
}
