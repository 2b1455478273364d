/*
 * Parcelable evaluation definition with nullable id, title and question, non-null minimum, maximum
 * and decimal values, and an optional AnswerOption list parcelled through AnswerOption.CREATOR.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EvaluationResponse(
    val guidEvaluation: String?,
    val titleEvaluation: String?,
    val questionEvaluation: String?,
    val minNote: Double,
    val maxNote: Double,
    val decimalNumber: Double,
    val answerOptions: List<AnswerOption>?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readDouble(),
        source.readDouble(),
        source.readDouble(),
        source.createTypedArrayList(AnswerOption.CREATOR)
    )

    /**
     * Field order must match the constructor exactly: three strings, three doubles, then the typed
     * list. Doubles are primitive here, so every evaluation carries a minimum, maximum and decimal
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guidEvaluation)
        dest.writeString(titleEvaluation)
        dest.writeString(questionEvaluation)
        dest.writeDouble(minNote)
        dest.writeDouble(maxNote)
        dest.writeDouble(decimalNumber)
        dest.writeTypedList(answerOptions)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationResponse> = object : Parcelable.Creator<EvaluationResponse> {
            override fun createFromParcel(source: Parcel): EvaluationResponse = EvaluationResponse(source)
            override fun newArray(size: Int): Array<EvaluationResponse?> = arrayOfNulls(size)
        }
    }
}
