/*
 * Parcelable wrapper around a single nullable full name string.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TutorResponse(
    val fullName: String?
) : Parcelable {
    /**
     * Reads the one string writeToParcel writes; null stays null.
     */
    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TutorResponse> = object : Parcelable.Creator<TutorResponse> {
            override fun createFromParcel(source: Parcel): TutorResponse = TutorResponse(source)
            override fun newArray(size: Int): Array<TutorResponse?> = arrayOfNulls(size)
        }
    }
}
