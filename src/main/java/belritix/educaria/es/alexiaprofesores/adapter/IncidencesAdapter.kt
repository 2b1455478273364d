/*
 * Shows one row per Incidence and picks the row type from the incidence's answerType. Boolean,
 * numeric, multi-selection and picker answers each get their own view holder, and any other answer
 * type gets an empty row. The holders call back through IdListener: checked state and annotation
 * text are written straight into the Incidence objects in the list, while onId goes to the
 * IdCallback for the screen to handle.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IdCallback
import belritix.educaria.es.alexiaprofesores.common.adapter.IdListener
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.BooleanIncidenceViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.IncidenceItemViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.NumericIncidenceViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.OptionsIncidenceViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.StudentViewHolder
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.ArrayList

class IncidencesAdapter(private val incidencesList: ArrayList<Incidence>,
                        private val answerViewListener: IdCallback) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), IdListener {

    override fun getItemCount(): Int {
        return incidencesList.size
    }

    /**
     * Stores the toggle on the element itself without notifying, so the row is not redrawn and the
     * change lands in the same list object that was passed to the constructor.
     */
    override fun onIdChecked(position: Int, checked: Boolean) {
        incidencesList[position].justified = checked
    }

    /**
     * The result must match a branch in onCreateViewHolder. For example, an answerType equal to
     * answerNumericKey yields numericAnswerViewType, which creates a NumericIncidenceViewHolder on
     * list_item_incidence_numeric.
     */
    override fun getItemViewType(position: Int): Int {
        return when (incidencesList[position].answerType) {
            AppConfig.answerBooleanKey -> AppConfig.booleanAnswerViewType
            AppConfig.answerPickerKey -> AppConfig.pickerAnswerViewType
            AppConfig.answerMultiSelectionKey -> AppConfig.multiSelectionAnswerViewType
            AppConfig.answerNumericKey -> AppConfig.numericAnswerViewType
            // Rows with no answer type get noAnswerViewType, which onCreateViewHolder renders with the
            // empty layout.
            AppConfig.noneString -> AppConfig.noAnswerViewType
            else -> AppConfig.noAnswerViewType
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the matching holder for the same view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View types not listed here, noAnswerViewType included, are left unbound.
        when (holder.itemViewType) {
            AppConfig.numericAnswerViewType -> (holder as NumericIncidenceViewHolder).bind(incidencesList[position])
            AppConfig.booleanAnswerViewType -> (holder as BooleanIncidenceViewHolder).bind(incidencesList[position])
            AppConfig.multiSelectionAnswerViewType -> (holder as OptionsIncidenceViewHolder).bind(incidencesList[position])
            AppConfig.pickerAnswerViewType -> (holder as IncidenceItemViewHolder).bind(incidencesList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            AppConfig.booleanAnswerViewType -> {
                val view = inflater.inflate(R.layout.list_item_incidence_boolean, parent, false)
                BooleanIncidenceViewHolder(view, this)
            }
            AppConfig.numericAnswerViewType -> {
                val view = inflater.inflate(R.layout.list_item_incidence_numeric, parent, false)
                NumericIncidenceViewHolder(view, this)
            }
            // Multi-selection and picker rows share the list_item_incidence_options layout and
            // differ only in the holder class; both holders also receive the parent's context.
            AppConfig.multiSelectionAnswerViewType -> {
                val view = inflater.inflate(R.layout.list_item_incidence_options, parent, false)
                OptionsIncidenceViewHolder(view, this, parent.context)
            }
            AppConfig.pickerAnswerViewType -> {
                val view = inflater.inflate(R.layout.list_item_incidence_options, parent, false)
                IncidenceItemViewHolder(view, this, parent.context)
            }
            else -> {
                // The fallback for noAnswerViewType and unknown types reuses a student-list empty
                // row, and it has no bind step.
                val view = inflater.inflate(R.layout.list_item_empty_student, parent, false)
                StudentViewHolder(view)
            }
        }
    }

    /**
     * Like onIdChecked, saves the typed annotation on the list element without triggering a
     * redraw.
     */
    override fun onNamed(position: Int, annotation: String) {
        incidencesList[position].annotation = annotation
    }

    /**
     * This is the only callback that leaves the adapter; the position is forwarded unchanged.
     */
    override fun onId(position: Int) {
        answerViewListener.onIdCallback(position)
    }

}
