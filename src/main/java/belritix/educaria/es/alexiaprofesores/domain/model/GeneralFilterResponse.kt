/*
 * Parcelable general filter option with a nullable id and a nullable description.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class GeneralFilterResponse(
    val guidFiltroGeneral: String?,
    val descripcion: String?
) : Parcelable {
    /**
     * Reads the id before the description, the same order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    /**
     * Keep this order in step with the Parcel constructor; adding a field means adding it at the
     * same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guidFiltroGeneral)
        dest.writeString(descripcion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralFilterResponse> = object : Parcelable.Creator<GeneralFilterResponse> {
            override fun createFromParcel(source: Parcel): GeneralFilterResponse = GeneralFilterResponse(source)
            override fun newArray(size: Int): Array<GeneralFilterResponse?> = arrayOfNulls(size)
        }
    }
}
