/*
 * Holds one answer to an assessment question, keyed by guidQuestion, as a Parcelable that can be
 * passed through Android Parcels. The answer value sits in four nullable fields: a GuidAnswer
 * list, numeric text, a boolean and one picked GuidAnswer. writeToParcel and the Parcel
 * constructor must mirror each other field by field, and CREATOR exposes that constructor to the
 * platform.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PostAssessmentValueResponse(val guidQuestion: String,
                                       val answerValueMultiSelection: List<GuidAnswer>?,
                                       val answerValueNumeric: String?,
                                       val answerValueBoolean: Boolean?,
                                       val answerValuePicker: GuidAnswer?) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side shifts
     * every later field. A null guidQuestion comes back as an empty string.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.createTypedArrayList(GuidAnswer.CREATOR),
            source.readValue(Int::class.java.classLoader) as String?,
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readParcelable<GuidAnswer>(GuidAnswer::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(guidQuestion)
        // A null list is written as a -1 length, which createTypedArrayList turns back into null
        // rather than an empty list.
        writeTypedList(answerValueMultiSelection)
        // writeValue tags each value with its type, so a null numeric text or boolean comes back
        // as null on the read side.
        writeValue(answerValueNumeric)
        writeValue(answerValueBoolean)
        writeParcelable(answerValuePicker, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAssessmentValueResponse> = object : Parcelable.Creator<PostAssessmentValueResponse> {
            override fun createFromParcel(source: Parcel): PostAssessmentValueResponse = PostAssessmentValueResponse(source)
            override fun newArray(size: Int): Array<PostAssessmentValueResponse?> = arrayOfNulls(size)
        }
    }
}
