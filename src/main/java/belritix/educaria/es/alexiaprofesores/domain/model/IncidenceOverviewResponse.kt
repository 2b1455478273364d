/*
 * Parcelable incidence summary with a nullable title and a nullable total count.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidenceOverviewResponse(
    val tituloIncidencia: String?,
    val total: Int?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * writeValue is used instead of writeInt because writeInt cannot carry a null total.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tituloIncidencia)
        dest.writeValue(total)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidenceOverviewResponse> = object : Parcelable.Creator<IncidenceOverviewResponse> {
            override fun createFromParcel(source: Parcel): IncidenceOverviewResponse = IncidenceOverviewResponse(source)
            override fun newArray(size: Int): Array<IncidenceOverviewResponse?> = arrayOfNulls(size)
        }
    }
}
