/*
 * Displays an annotation card in a session list, reusing the activity card holder's layout. bind
 * fills the title, description and date texts and attaches a click listener built on this holder.
 * It then applies the parent's visibility rules before switching the button area into its
 * annotation form.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList.ActivityCardViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Card

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class AnnotationViewHolder(
    itemView: View,
    adapterListener: IntListener,
    context: Context
) : ActivityCardViewHolder(itemView, adapterListener, context) {

    /**
     * Any card passed here that is not an AnnotationCard makes the cast throw ClassCastException.
     */
    override fun bind(card: Card) {
        // Only annotation cards are bound by this holder
        val annotationCard = card as AnnotationCard
        itemView.setOnClickListener(RetryClickListener(this))
        itemView.findViewById<TextView>(belritix.educaria.es.alexiaprofesores.ViewIds.titleTextView).setText(card.title)
        itemView.findViewById<TextView>(belritix.educaria.es.alexiaprofesores.ViewIds.descriptionTextView).setText(card.description)
        // The duration and date fields both receive the same formatted card date.
        itemView.findViewById<TextView>(ViewIds.durationTextView).setText(DateHelper.formatSpanishDate(card.date))
        itemView.findViewById<TextView>(ViewIds.dateTextView).setText(DateHelper.formatSpanishDate(card.date))
        updateVisibility(card)
        updateEvaluateButton(card)
    }

    /**
     * Keeps the button row visible but hides the check icon and the evaluate button inside it;
     * INVISIBLE keeps their space, so the row's layout does not shift.
     */
    override fun updateEvaluateButton(card: Card) {
        itemView.findViewById<LinearLayout>(ViewIds.withButtonLinearLayout).setVisibility(View.VISIBLE)
        itemView.findViewById<ImageView>(belritix.educaria.es.alexiaprofesores.ViewIds.checkImageView).setVisibility(View.INVISIBLE);
        (itemView.findViewById<AppCompatButton>(ViewIds.evaluateButton)).setVisibility(View.INVISIBLE);
    }
}
