/*
 * Holds a guid and title pair and parcels both as strings, written and read in the same order.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AnnotationOverviewResponse(
    val guid: String,
    val titulo: String
): Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so both properties stay
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guid)
        parcel.writeString(titulo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<AnnotationOverviewResponse> {
        override fun createFromParcel(parcel: Parcel): AnnotationOverviewResponse {
            return AnnotationOverviewResponse(parcel)
        }

        override fun newArray(size: Int): Array<AnnotationOverviewResponse?> {
            return arrayOfNulls(size)
        }
    }

}
