/*
 * Fills one activity card row from an ActivityCard and wires its taps back to the adapter's
 * IntListener. bind sets the text fields first, then the visibility label, the evaluate button and
 * the evaluated check. The helper steps take a plain Card, and the open ones can be replaced by
 * subclasses.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Card
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Card View Holder
 */
open class ActivityCardViewHolder(itemView: View,
                                  val adapterListener: IntListener,
                                  val context: Context
): RecyclerView.ViewHolder(itemView) {

  open fun bind(card: Card) {
    // Any Card that is not an ActivityCard throws ClassCastException here.
    val activityCard = card as ActivityCard
    // The listeners keep this holder and read its adapter position at click time, so recycled rows
    // report their current position.
    itemView.setOnClickListener(CardClickListener(this))
    itemView.findViewById<AppCompatButton>(R.id.evaluateButton).setOnClickListener(EvaluateClickListener(this))
    itemView.findViewById<TextView>(R.id.titleTextView).text = card.title
    itemView.findViewById<TextView>(R.id.dateTextView).text = DateHelper.formatLongDateTime(card.date)
    itemView.findViewById<TextView>(R.id.descriptionTextView).text = card.description
    // For a duration of 45, the text is the duration label, a space, 45, a space and the minutes
    // label.
    itemView.findViewById<TextView>(R.id.durationTextView).text = context.getString(R.string.activities_list_duration) + AppConstants.spaceSeparator + activityCard.duration + AppConstants.spaceSeparator + context.getString(R.string.activities_list_min)
    updateVisibility(card)
    updateEvaluateButton(card)
    showEvaluatedCheck(card)
  }

  protected fun showEvaluatedCheck(card: Card) {
    val image = itemView.findViewById<ImageView>(R.id.checkImageView)
    // A null hasBeenEvaluated throws; GONE also frees the space the check takes up.
    if (card.hasBeenEvaluated!!) {
      image.visibility = View.VISIBLE
    } else {
      image.visibility = View.GONE
    }
  }

  protected open fun updateEvaluateButton(card: Card) {
    val button = itemView.findViewById<AppCompatButton>(R.id.evaluateButton)
    // A null isEvaluable throws.
    if (card.isEvaluable!!) {
      button.visibility = View.VISIBLE
    } else {
      // INVISIBLE keeps the button's space, so the row layout does not shift.
      button.visibility = View.INVISIBLE
    }
  }

  protected open fun updateVisibility(card: Card) {
    val visibilityTV = itemView.findViewById<TextView>(R.id.visibilityTextView)
    // Only 1 gives the private label; any other value, null included, shows the public one.
    val visibility = when(card.visibility) {
      1 -> {
        context.getString(R.string.activities_list_private)
      }
      else -> {
        context.getString(R.string.activities_list_public)
      }
    }
    visibilityTV.text = visibility
  }

}
