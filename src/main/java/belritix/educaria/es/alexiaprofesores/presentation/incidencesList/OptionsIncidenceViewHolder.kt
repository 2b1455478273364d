/*
 * Binds one multiple-choice incidence to a list row: the title, the justified checkbox, the
 * annotation field, a selection button and a summary of the marked options. bind sets the
 * incidence first, because showSelectedOptions and the listeners it installs read it afterwards.
 * Justified clicks, annotation edits and selection-button clicks all reach the adapter's
 * IdListener with the row's adapterPosition. The options themselves are not changed here.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.IdListener
import belritix.educaria.es.alexiaprofesores.presentation.customViews.ObservationsFieldView
import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.inflateView

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

open class OptionsIncidenceViewHolder(
    itemView: View,
    private val adapterListener: IdListener,
    private val context : Context
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Protected so subclasses of this open holder can read it; reading it before the first bind
     * throws.
     */
    protected lateinit var incidence: Incidence

    private var annotationsWatcher: OptionsAnnotationsTextWatcher? = null

    private fun addAnnotationsWatcher() {
        val annotationsView = itemView.findViewById(ViewIds.annotationsOptionsEditText) as ObservationsFieldView
        // Removing the previous watcher before adding a new one leaves exactly one watcher on a
        // recycled row's field.
        annotationsWatcher?.let { annotationsView.getEditText().removeTextChangedListener(it) }
        val watcher = OptionsAnnotationsTextWatcher(this)
        annotationsWatcher = watcher
        annotationsView.getEditText().addTextChangedListener(watcher)
    }

    // Shows the single marked option's text, or a count when none or several are marked
    private fun showSelectedOptions() {
        // Clearing first keeps rebinds from stacking summary views left by earlier incidences.
        itemView.findViewById<LinearLayout>(ViewIds.selectedOptionTextViewContainer).removeAllViews()

        val list = ArrayList<String>()
        // A null answersOptions skips the loop, which leaves the list empty and shows the zero
        // count.
        incidence.answersOptions?.forEach {
            // Options whose id equals AppConfig.emptyUuid never count, even when marked.
            // isMarked must not be null, and text must not be null for counted options; the
            // !! throws otherwise.
            if(it.isMarked!! && it.id != AppConfig.emptyUuid)
                list.add(it.text!!)
        }

        // There are three cases. When nothing counts, it shows "0" plus the separator and the
        // selected label. When exactly one counts, it shows that option's text. When two or more
        // count, say three, it shows "3" plus the separator and the label.
        if(list.size == 0){
            val textView = context.inflateView(R.layout.selected_option_text_view, itemView.findViewById<LinearLayout>(ViewIds.selectedOptionTextViewContainer)) as TextView
            textView.text = "0" + AppConfig.spaceSeparator + context.getString(R.string.incidences_selected)
            itemView.findViewById<LinearLayout>(ViewIds.selectedOptionTextViewContainer).addView(textView)
        }else if(list.size < 2){
            val textView = context.inflateView(R.layout.selected_option_text_view, itemView.findViewById<LinearLayout>(ViewIds.selectedOptionTextViewContainer)) as TextView
            textView.text = list[0]
            itemView.findViewById<LinearLayout>(ViewIds.selectedOptionTextViewContainer).addView(textView)
        } else{
            val textView = context.inflateView(R.layout.selected_option_text_view, itemView.findViewById<LinearLayout>(ViewIds.selectedOptionTextViewContainer)) as TextView
            textView.text = list.size.toString() + AppConfig.spaceSeparator + context.getString(R.string.incidences_selected)
            itemView.findViewById<LinearLayout>(ViewIds.selectedOptionTextViewContainer).addView(textView)
        }

    }

    private fun showJustificableCheckBox(incidence: Incidence) {
        // A null isJustificable makes this cast throw; the checkbox is shown only for true.
        if(incidence.isJustificable as Boolean){
            val checkBox = itemView.findViewById(ViewIds.incidenceJustificableCheckBox) as CheckBox
            checkBox.visibility = View.VISIBLE
        } else {
            val checkBox = itemView.findViewById(ViewIds.incidenceJustificableCheckBox) as CheckBox
            checkBox.visibility = View.GONE
        }
    }

    fun getListener() : IdListener {
        return adapterListener
    }

    fun bind(incidence: Incidence) {
        this.incidence = incidence
        itemView.findViewById<CheckBox>(ViewIds.incidenceJustificableCheckBox).setOnClickListener(OptionsJustificableClickListener(this))

        addAnnotationsWatcher()

        val titleTextView : TextView = itemView.findViewById(ViewIds.incidenceTitle)
        titleTextView.text = incidence.question

        // A null isJustified makes this cast throw.
        val isJustified =  incidence.isJustified as Boolean

        val justificableCheckBox : CheckBox = itemView.findViewById(ViewIds.incidenceJustificableCheckBox)
        justificableCheckBox.isChecked = isJustified

        val annotationsView = itemView.findViewById(ViewIds.annotationsOptionsEditText) as ObservationsFieldView
        annotationsView.setText(incidence.annotation)

        val selectionButton : RelativeLayout = itemView.findViewById(ViewIds.selectionButton)
        // A new listener is set on each bind; it reads the position from the holder at click time,
        // not now.
        selectionButton.setOnClickListener(SelectionClickListener2(this))

        showJustificableCheckBox(incidence)

        showSelectedOptions()
    }
}
