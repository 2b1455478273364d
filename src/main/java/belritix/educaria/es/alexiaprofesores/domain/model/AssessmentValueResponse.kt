package belritix.educaria.es.alexiaprofesores.domain.model

/**
 * Each answer kind has its own nullable field. This model is not Parcelable.
 */
data class AssessmentValueResponse (
        val GuidQuestion: String,
        val FechaModificacion: String,
        val IsOpen: Boolean,
        val answerValueBoolean:Boolean?,
        val answerValueNumeric:Int?,
        val AnswerValuePicker:AnswerOption?,
        val answerValueMultiSelection:ArrayList<AnswerOption>?,
)
