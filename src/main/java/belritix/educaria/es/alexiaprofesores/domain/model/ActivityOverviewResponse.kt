/*
 * Parcelable holder of a single nullable title, so it can be passed through a Bundle or an Intent.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityOverviewResponse(
    val titulo: String?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()
    )

    /**
     * Writes the one string that the Parcel constructor reads back; a field added later must be
     * written and read at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titulo)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityOverviewResponse> = object : Parcelable.Creator<ActivityOverviewResponse> {
            override fun createFromParcel(source: Parcel): ActivityOverviewResponse = ActivityOverviewResponse(source)
            override fun newArray(size: Int): Array<ActivityOverviewResponse?> = arrayOfNulls(size)
        }
    }
}
