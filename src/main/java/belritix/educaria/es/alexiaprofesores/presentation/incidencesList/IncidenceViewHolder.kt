/*
 * Binds an Evaluation into a recycled list row. The question is trimmed into the title. The option
 * container is emptied and given one newly inflated text view showing the current value. A click
 * on the selection button goes to the adapter's CountListener through SelectionClickListener,
 * which reads the holder's position at click time.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds.incidenceTitle
import belritix.educaria.es.alexiaprofesores.ViewIds.selectedOptionTextViewContainer
import belritix.educaria.es.alexiaprofesores.ViewIds.selectionButton
import belritix.educaria.es.alexiaprofesores.common.adapter.CountListener
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.utils.inflateView

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

open class IncidenceViewHolder(
    itemView: View,
    val adapterListener: CountListener,
    val context: Context
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set on each bind and left accessible to subclasses, since the class is open.
     */
    protected lateinit var evaluation: Evaluation

    fun bind(incidence: Evaluation) {
        this.evaluation = incidence
        itemView.findViewById<TextView>(incidenceTitle).text = incidence.question?.trim()

        val containerView = itemView.findViewById<LinearLayout>(selectedOptionTextViewContainer)
        val selectedValueView = context.inflateView(
            R.layout.selected_option_text_view,
            containerView
        ) as TextView

        // Recycled holders keep the previous row's views, so the container is cleared before the
        // new value view is added.
        itemView.findViewById<LinearLayout>(selectedOptionTextViewContainer).removeAllViews()
        // When the value is null, the text view keeps its layout default instead of showing stale
        // text.
        incidence.value?.also {
            selectedValueView.text = it
        }
        itemView.findViewById<LinearLayout>(selectedOptionTextViewContainer).addView(selectedValueView)

        // Passing the holder rather than a fixed position means the listener reads the current
        // adapter position when clicked.
        itemView.findViewById<RelativeLayout>(selectionButton)
            .setOnClickListener(SelectionClickListener(this@IncidenceViewHolder))
    }
}
