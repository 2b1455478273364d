/*
 * Binds one numeric incidence to a list row that may be reused for other incidences. bind stores
 * the incidence, wires the checkbox click listener and the two text watchers, fills the title,
 * checkbox, annotation and numeric fields, and then sets the checkbox visibility. The watchers and
 * the click listener receive the holder itself rather than an incidence. Watchers are attached
 * only once per holder, but the click listener is replaced on every bind.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.customViews.ObservationsFieldView
import belritix.educaria.es.alexiaprofesores.common.adapter.IdListener
import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

class NumericIncidenceViewHolder(
    itemView: View,
    val adapterListener: IdListener
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set at the start of each bind; reading it before the first bind throws.
     */
    lateinit var incidence: Incidence

    private var annotationsWatcher: NumericAnnotationsTextWatcher? = null
    private var numericAnswerWatcher: NumericAnswerTextWatcher? = null
    /**
     * Captured from the layout when the holder is created. It is restored for non-justificable
     * incidences so that a reused row that was made VISIBLE does not keep that state.
     */
    private val initialJustificableVisibility =
        itemView.findViewById<CheckBox>(ViewIds.incidenceJustificableCheckBox).visibility

    private fun setupAnnotationsListener() {
        // addTextChangedListener adds a listener rather than replacing one, so without this guard
        // each rebind would stack another watcher on the same field.
        if (annotationsWatcher != null) return
        val annotationEditText =
            itemView.findViewById<ObservationsFieldView>(ViewIds.annotationsNumericEditText)
        val watcher = NumericAnnotationsTextWatcher(this)
        annotationsWatcher = watcher
        annotationEditText.editText.addTextChangedListener(watcher)
    }

    private fun updateJustificableVisibility() {
        if (incidence.isJustificable as Boolean) {
            itemView.findViewById<CheckBox>(ViewIds.incidenceJustificableCheckBox)
                .visibility = View.VISIBLE
        } else {
            itemView.findViewById<CheckBox>(ViewIds.incidenceJustificableCheckBox)
                .visibility = initialJustificableVisibility
        }
    }

    private fun setupNumericAnswerListener() {
        // Same once-per-holder guard as the annotations watcher.
        if (numericAnswerWatcher != null) return
        val numericEditText = itemView.findViewById<EditText>(ViewIds.numericAnswerEditText)
        val watcher = NumericAnswerTextWatcher(this)
        numericAnswerWatcher = watcher
        numericEditText.addTextChangedListener(watcher)
    }

    fun bind(incidence: Incidence) {
        // Assigned first so that the listeners set up below, and any watcher callback fired by the
        // setText calls, see the new incidence.
        this.incidence = incidence

        val justificableCheckBox =
            itemView.findViewById<CheckBox>(ViewIds.incidenceJustificableCheckBox)
        // setOnClickListener replaces the previous listener, so making a new one on each bind does
        // not stack them. Setting isChecked below does not trigger it.
        justificableCheckBox.setOnClickListener(NumericJustificableClickListener(this))
        setupAnnotationsListener()
        setupNumericAnswerListener()

        itemView.findViewById<TextView>(ViewIds.incidenceTitle).text =
                incidence.question
        itemView.findViewById<CheckBox>(ViewIds.incidenceJustificableCheckBox).isChecked =
                incidence.isJustified as Boolean

        itemView.findViewById<ObservationsFieldView>(ViewIds.annotationsNumericEditText)
            .setText(incidence.annotation)
        itemView.findViewById<EditText>(ViewIds.numericAnswerEditText).setText(incidence.value)

        // Runs after the fields are filled. It shows the checkbox or restores its layout visibility.
        updateJustificableVisibility()
    }

}
