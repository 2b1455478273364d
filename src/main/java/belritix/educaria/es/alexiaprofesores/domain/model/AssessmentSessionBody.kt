/*
 * Request body that sends a session's valuations together with the session id, a date string and a
 * token. It can be passed through a Parcel.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AssessmentSessionBody(
    var token:String,
    val guidSession:String,
    val Valuations: List<PostAssessmentValueResponse>?,
    val fecha:String
):Parcelable{
    /**
     * Strings read back as null become empty strings, but a null valuation list stays null.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.createTypedArrayList(PostAssessmentValueResponse.CREATOR),
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(token)
        writeString(guidSession)
        // Valuations may be null. writeTypedList records that case, so createTypedArrayList
        // returns null again instead of an empty list.
        writeTypedList(Valuations)
        writeString(fecha)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentSessionBody> = object : Parcelable.Creator<AssessmentSessionBody> {
            override fun createFromParcel(source: Parcel): AssessmentSessionBody = AssessmentSessionBody(source)
            override fun newArray(size: Int): Array<AssessmentSessionBody?> = arrayOfNulls(size)
        }
    }
}
