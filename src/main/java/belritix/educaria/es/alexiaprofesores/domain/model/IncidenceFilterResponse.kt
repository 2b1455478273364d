/*
 * Holds two nullable strings, both defaulting to null, and lets Android parcel them through
 * CREATOR.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidenceFilterResponse(
    val guidFiltroAlumno: String? = null,
    val descripcion: String? = null
) : Parcelable {
    /**
     * Must read in writeToParcel's order: guidFiltroAlumno, then descripcion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * writeString keeps nulls, so a restored instance can still hold null here, unlike the ""
     * fallbacks of the other models.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guidFiltroAlumno)
        parcel.writeString(descripcion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidenceFilterResponse> = object : Parcelable.Creator<IncidenceFilterResponse> {
            override fun createFromParcel(parcel: Parcel): IncidenceFilterResponse {
                return IncidenceFilterResponse(parcel)
            }

            override fun newArray(size: Int): Array<IncidenceFilterResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
