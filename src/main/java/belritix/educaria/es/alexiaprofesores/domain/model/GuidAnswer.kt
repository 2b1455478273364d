/*
 * Parcelable wrapper around one non-null answer guid string.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class GuidAnswer(
    val guidAnswer: String
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guidAnswer)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuidAnswer> = object : Parcelable.Creator<GuidAnswer> {
            override fun createFromParcel(source: Parcel): GuidAnswer = GuidAnswer(source)
            override fun newArray(size: Int): Array<GuidAnswer?> = arrayOfNulls(size)
        }
    }
}
