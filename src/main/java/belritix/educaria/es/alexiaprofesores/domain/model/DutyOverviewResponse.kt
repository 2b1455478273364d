/*
 * Parcelable duty summary with a nullable title and a nullable date.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DutyOverviewResponse(
    val titulo: String?,
    val fecha: String?
) : Parcelable {
    /**
     * Reads title first and date second, matching writeToParcel; both strings come back as null
     * when null was written.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titulo)
        dest.writeString(fecha)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DutyOverviewResponse> = object : Parcelable.Creator<DutyOverviewResponse> {
            override fun createFromParcel(source: Parcel): DutyOverviewResponse = DutyOverviewResponse(source)
            override fun newArray(size: Int): Array<DutyOverviewResponse?> = arrayOfNulls(size)
        }
    }
}
