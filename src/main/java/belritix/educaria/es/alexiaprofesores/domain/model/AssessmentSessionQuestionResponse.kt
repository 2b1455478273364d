package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AssessmentSessionQuestionResponse(val guidQuestion:String,
                                             val titleQuestion:String,
                                             val questionQuestion:String,
                                             val answerType:String,
                                             val fechaModificacion:String,
                                             val answerOptions:List<AnswerOption>?
):Parcelable {
    /**
     * Reads in the same order writeToParcel writes. A null string becomes "" so the non-null
     * properties hold. answerOptions stays null when a null list was written.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.createTypedArrayList(AnswerOption.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeString(guidQuestion)
        dest.writeString(titleQuestion)
        dest.writeString(questionQuestion)
        dest.writeString(answerType)
        dest.writeString(fechaModificacion)
        // A null answerOptions is written as a null marker, which createTypedArrayList reads back
        // as null, so the round trip keeps null apart from empty.
        dest.writeTypedList(answerOptions)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentSessionQuestionResponse> = object : Parcelable.Creator<AssessmentSessionQuestionResponse> {
            override fun createFromParcel(source: Parcel): AssessmentSessionQuestionResponse =
                    AssessmentSessionQuestionResponse(source)

            override fun newArray(size: Int): Array<AssessmentSessionQuestionResponse?> = arrayOfNulls(size)
        }
    }
}
