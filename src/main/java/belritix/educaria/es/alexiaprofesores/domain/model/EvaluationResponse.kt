package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EvaluationResponse(
    val guidEvaluation: String?,
    val titleEvaluation: String?,
    val questionEvaluation: String?,
    val minNote: Double,
    val maxNote: Double,
    val decimalNumber: Double,
    val answerOptions: List<AnswerOption>?
) : Parcelable
