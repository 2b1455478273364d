/*
 * Holds an activity's guidActividad and nombre and writes them to a Parcel as two strings, which
 * the Parcel constructor reads back in the same order.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class RelatedActivityResponse(
    val guidActividad: String,
    val nombre: String
) : Parcelable {
    /**
     * The elvis turns a null readString result into "" so that the non-null String properties can
     * be assigned.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(guidActividad)
        writeString(nombre)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedActivityResponse> = object : Parcelable.Creator<RelatedActivityResponse> {
            override fun createFromParcel(source: Parcel): RelatedActivityResponse = RelatedActivityResponse(source)
            override fun newArray(size: Int): Array<RelatedActivityResponse?> = arrayOfNulls(size)
        }
    }
}
