/*
 * Binds a task card into one row and sends its two clicks back to the adapter's listener. The row
 * click and the evaluate button each get a listener that reads taskListener and adapterPosition
 * when clicked. The text fields come from the card, and the visibility label, evaluate button and
 * evaluated check are left to the update methods.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList.ActivityCardViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.Card
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard
import android.content.Context
import android.view.View
import kotlinx.android.synthetic.main.item_task.view.*

class TaskViewHolder(itemView: View, adapterListener: IntListener, context: Context) : ActivityCardViewHolder(itemView, adapterListener, context) {

    internal val taskListener: IntListener

    init {
        taskListener = adapterListener
    }

    override fun bind(card: Card) {

        // Every card bound here must be a TaskCard, or this cast throws.
        val dutyCard = card as TaskCard

        itemView.setOnClickListener(DetailClickListener(this))
        itemView.evaluateButton.setOnClickListener(StudentsClickListener(this))

        itemView.titleTextView.text = card.title

        itemView.dateTextView.text = DateHelper.formatLongDateTime(dutyCard.deliveryDate)

        itemView.descriptionTextView.text = card.description

        // INVISIBLE hides the duration but keeps its space in the layout.
        itemView.durationTextView.visibility = View.INVISIBLE

        updateVisibility(card)

        updateEvaluateButton(card)

        showEvaluatedCheck(card)

    }

    override fun updateVisibility(card: Card) {
        // Only visibility 1 shows the students text. Null, 0 or any other value shows the text for
        // all.
        if (card.visibility == null || card.visibility != 1)

            itemView.visibilityTextView.setText(context.getString(R.string.session_detail_task_visibility_all))

        else

            itemView.visibilityTextView.setText(context.getString(R.string.session_detail_task_visibility_students))
    }
}
