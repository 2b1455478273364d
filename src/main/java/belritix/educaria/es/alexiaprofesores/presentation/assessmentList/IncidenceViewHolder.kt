/*
 * Shows one incidence row: its question, a summary of marked answer options, and, for open
 * assessments, a tap target that reports the row to the adapter listener. bind stores the
 * assessment, fills the options container, then calls updateSelectedOptions, which clears that
 * container and leaves one summary view. The arrow and click handling depend on the assessment's
 * isOpen flag.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IdAction
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.inflateView

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

open class IncidenceViewHolder constructor(itemView: View, val adapterListener: IdAction, private val context: Context) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set by bind; updateSelectedOptions reads it, so it must not run before bind.
     */
    protected lateinit var incidence: Assessment

    private fun updateSelectedOptions() {
        (itemView.findViewById(R.id.selectedOptionTextViewContainer) as LinearLayout).removeAllViews()
        val options = arrayListOf<String>()
        // A null answersOptions gives no marked options; isMarked and text are force-unwrapped, so
        // a null in either throws.
        incidence.answersOptions?.forEach {
            if (it.isMarked!!) {
                options.add(it.text!!)
            }
        }

        // Example: no marked options shows the separator plus the select prompt; one marked option
        // named A shows A; three marked show "3", the separator, then the selected label.
        if (options.size == 0) {
            val textView = context.inflateView(R.layout.selected_option_text_view, itemView.findViewById(R.id.selectedOptionTextViewContainer) as LinearLayout) as TextView
            textView.text = AppConstants.spaceSeparator + context.getString(R.string.evaluation_select)
            (itemView.findViewById(R.id.selectedOptionTextViewContainer) as LinearLayout).addView(textView)
        } else if (options.size == 1) {
            val textView = context.inflateView(R.layout.selected_option_text_view, itemView.findViewById(R.id.selectedOptionTextViewContainer) as LinearLayout) as TextView
            textView.text = options[0]
            (itemView.findViewById(R.id.selectedOptionTextViewContainer) as LinearLayout).addView(textView)
        } else {
            val textView = context.inflateView(R.layout.selected_option_text_view, itemView.findViewById(R.id.selectedOptionTextViewContainer) as LinearLayout) as TextView
            textView.text = "${options.size}${AppConstants.spaceSeparator}${context.getString(R.string.incidences_selected)}"
            (itemView.findViewById(R.id.selectedOptionTextViewContainer) as LinearLayout).addView(textView)
        }
    }

    fun bind(incidence: Assessment) {
        this.incidence = incidence
        val textView = itemView.findViewById(R.id.incidenceTitle) as TextView
        textView.text = incidence.question
        val textView1 = context.inflateView(R.layout.selected_option_text_view, itemView.findViewById(R.id.selectedOptionTextViewContainer) as LinearLayout) as TextView
        (itemView.findViewById(R.id.selectedOptionTextViewContainer) as LinearLayout).removeAllViews()
        // A null or empty value falls back to the separator plus the select prompt.
        if (incidence.value != null && incidence.value != "") {
            textView1.text = incidence.value
        } else {
            textView1.text = AppConstants.spaceSeparator + context.getString(R.string.evaluation_select)
        }

        // The arrow is hidden only when isOpen is explicitly false; a null isOpen leaves its
        // visibility unchanged.
        if (incidence.isOpen!=null && !incidence.isOpen!!) {
            val arrow = itemView.findViewById(R.id.arrowIcon) as ImageView
            arrow.visibility = View.GONE
        }

        (itemView.findViewById(R.id.selectedOptionTextViewContainer) as LinearLayout).addView(textView1)
        // Clears the container again, so the row ends with only the summary built from marked
        // options.
        updateSelectedOptions()

        // A click listener is set only when isOpen is true; for false or null, bind sets none.
        if (incidence.isOpen!=null && incidence.isOpen!!) {
            (itemView.findViewById(R.id.selectionButton) as RelativeLayout).setOnClickListener(SelectionClickListener(this))
        }


    }
}
