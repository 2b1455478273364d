/*
 * Binds one yes/no incidence to a list row: the question title, the justified checkbox, the
 * annotation text and an answer switch. bind must run before anything else, because it sets the
 * lateinit incidence that showJustificableCheckBox reads. Checkbox clicks and annotation edits go
 * through helper listeners that call getListener and read adapterPosition. The switch listener
 * writes straight into the bound Incidence's value.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.IdListener
import belritix.educaria.es.alexiaprofesores.presentation.customViews.ObservationsFieldView
import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.Switch
import android.widget.TextView

class BooleanIncidenceViewHolder(
    itemView: View,
    private val incidenceAdapterListener: IdListener
) : RecyclerView.ViewHolder(itemView) {

    private lateinit var incidence: Incidence

    /**
     * Kept so the next bind can detach the previous watcher; without it, each rebind of a recycled
     * row would add another watcher to the same field.
     */
    private var annotationsWatcher: AnnotationsTextWatcher? = null

    private fun addAnnotationsWatcher() {
        val annotationsView = itemView.findViewById(ViewIds.annotationsView) as ObservationsFieldView
        annotationsWatcher?.let { annotationsView.getEditText().removeTextChangedListener(it) }
        val watcher = AnnotationsTextWatcher(this)
        annotationsWatcher = watcher
        annotationsView.getEditText().addTextChangedListener(watcher)
    }

    private fun showJustificableCheckBox() {
        // The cast throws if isJustificable is null. The box is made visible only for true.
        val checkBox = itemView.findViewById(ViewIds.incidenceJustificableCheckBox) as CheckBox
        if(incidence.isJustificable as Boolean){
            checkBox.visibility = View.VISIBLE
        } else {
            checkBox.visibility = View.GONE
        }
    }

    fun getListener() : IdListener {
        return incidenceAdapterListener
    }

    fun bind(incidence: Incidence) {
        this.incidence = incidence
        itemView.findViewById<CheckBox>(ViewIds.incidenceJustificableCheckBox).setOnClickListener(JustificableClickListener(this))

        addAnnotationsWatcher()

        val titleTextView : TextView = itemView.findViewById(ViewIds.incidenceTitle)
        titleTextView.text = incidence.question
        // Like isJustificable, a null isJustified makes this cast throw.
        val isJustified =  incidence.isJustified as Boolean

        val justificableCheckBox : CheckBox = itemView.findViewById(ViewIds.incidenceJustificableCheckBox)
        justificableCheckBox.isChecked = isJustified

        val annotationsView = itemView.findViewById(ViewIds.annotationsView) as ObservationsFieldView
        annotationsView.setText(incidence.annotation)

        val answerBooleanSwitch = itemView.findViewById(ViewIds.answerBooleanSwitch) as Switch
        val incidenceValue = incidence.value

        // value is stored as text, and toBoolean gives true only for "true" in any letter case, so
        // null, empty or other strings leave the switch off.
        var beenChecked =  false
        if(incidenceValue != null) {
            beenChecked = incidenceValue.toBoolean()
        }

        // Detaching first stops the isChecked assignment from firing the listener left by an
        // earlier bind, which would write into that earlier incidence.
        answerBooleanSwitch.setOnCheckedChangeListener(null)
        answerBooleanSwitch.isChecked = beenChecked

        itemView.findViewById<Switch>(ViewIds.answerBooleanSwitch).setOnCheckedChangeListener(BooleanSwitchListener(incidence))

        showJustificableCheckBox()
    }
}
