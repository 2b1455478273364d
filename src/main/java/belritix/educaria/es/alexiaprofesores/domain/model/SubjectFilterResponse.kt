/*
 * Parcelable subject filter option with a nullable id, a nullable description and a nullable list
 * of group strings.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SubjectFilterResponse(
    val guidFiltroAsignatura: String?,
    val descripcion: String?,
    val grupos: List<String>?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.createStringArrayList()
    )

    /**
     * Two strings then the string list, the same order the constructor reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guidFiltroAsignatura)
        dest.writeString(descripcion)
        dest.writeStringList(grupos)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectFilterResponse> = object : Parcelable.Creator<SubjectFilterResponse> {
            override fun createFromParcel(source: Parcel): SubjectFilterResponse = SubjectFilterResponse(source)
            override fun newArray(size: Int): Array<SubjectFilterResponse?> = arrayOfNulls(size)
        }
    }
}
