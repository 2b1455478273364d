/*
 * Shows a mixed list of assessments, choosing a row type from each assessment's answerType string.
 * getItemViewType maps the answer key to a view-type constant, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the holder back and binds the assessment
 * at that position. Multi-selection and picker rows share IncidenceViewHolder, which gets this
 * adapter as its IdAction. Positions it reports through onIdAction go unchanged to
 * answerViewListener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.IdAction
import belritix.educaria.es.alexiaprofesores.common.adapter.PositionListener
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.StudentViewHolder
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class AssessmentListAdapter(private val assessmentList: ArrayList<Assessment>, private val
answerViewListener: PositionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IdAction {
    override fun getItemCount(): Int = assessmentList.size

    /**
     * Positions reported by IncidenceViewHolder rows, which get this adapter as their IdAction,
     * are passed unchanged to answerViewListener.
     */
    override fun onIdAction(position: Int) {
        answerViewListener.onPosition(position)
    }


    override fun getItemViewType(position: Int): Int {
        // A when on a String compares with equals, so the key must match exactly, case included;
        // for example, an answerType equal to answerPickerKey gives pickerAnswerViewType.
        when(assessmentList[position].answerType) {
            AppConstants.answerBooleanKey -> {
                return AppConstants.booleanAnswerViewType
            }

            AppConstants.answerPickerKey -> {
                return AppConstants.pickerAnswerViewType
            }

            AppConstants.answerMultiSelectionKey -> {
                return AppConstants.multiSelectionAnswerViewType
            }

            AppConstants.answerNumericKey -> {
                return AppConstants.numericAnswerViewType
            }

            AppConstants.noneString -> {
                return AppConstants.noAnswerViewType
            }
        }
        // Unknown answer types use the none view type
        return AppConstants.noAnswerViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switching on holder.itemViewType rather than recomputing it from the position keeps each
        // cast matched to the holder that onCreateViewHolder built for that type. The none type
        // has no branch here, so its StudentViewHolder rows get no data.
        when (holder.itemViewType) {
            AppConstants.numericAnswerViewType -> {
                val genericHolder = (holder as AssessmentViewHolder)
                genericHolder.bind(assessmentList[position])
            }

            AppConstants.booleanAnswerViewType -> {
                val genericHolder = (holder as AssessmentBooleanViewHolder)
                genericHolder.bind(assessmentList[position])
            }

            AppConstants.multiSelectionAnswerViewType -> {
                val genericHolder = (holder as IncidenceViewHolder)
                genericHolder.bind(assessmentList[position])
            }

            AppConstants.pickerAnswerViewType -> {
                val genericHolder = (holder as IncidenceViewHolder)
                genericHolder.bind(assessmentList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every branch of the when below, else included, assigns viewHolder exactly once, so the
        // return never reads it uninitialised.
        lateinit var viewHolder: RecyclerView.ViewHolder

        // Any other view type gets the empty-student layout. That includes the none type, which
        // unknown answer types also use.
        when {
            viewType == AppConstants.booleanAnswerViewType -> {
                val view = layoutInflater.inflate(R.layout.list_item_assesment_boolean,
                        parent, false)
                viewHolder = AssessmentBooleanViewHolder(view)
            }

            viewType == AppConstants.numericAnswerViewType -> {
                val view = layoutInflater.inflate(R.layout.list_item_assesment_numeric,
                        parent, false)
                viewHolder = AssessmentViewHolder(view)
            }

            // Multi-selection and picker rows inflate the same layout and holder class; because
            // their view types differ, RecyclerView keeps them in separate recycling pools.
            viewType == AppConstants.multiSelectionAnswerViewType -> {
                val view = layoutInflater.inflate(R.layout.list_item_evaluation,
                        parent, false)
                viewHolder = IncidenceViewHolder(view,this, parent.context)
            }

            viewType == AppConstants.pickerAnswerViewType -> {
                val view = layoutInflater.inflate(R.layout.list_item_evaluation,
                        parent, false)
                viewHolder = IncidenceViewHolder(view,this, parent.context)
            }

            else -> {
                val view = layoutInflater.inflate(R.layout.list_item_empty_student,
                        parent, false)
                viewHolder = StudentViewHolder(view)
            }
        }
        return viewHolder
    }

}
