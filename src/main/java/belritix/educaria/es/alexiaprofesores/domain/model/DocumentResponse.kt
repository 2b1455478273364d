/*
 * Parcelable document entry holding a name, a date and a URL, all nullable strings.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DocumentResponse(
    val nombreDocumento: String?,
    val fecha: String?,
    val url: String?
) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them, so a reordering on one
     * side alone would silently swap the name, date and URL.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nombreDocumento)
        dest.writeString(fecha)
        dest.writeString(url)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentResponse> = object : Parcelable.Creator<DocumentResponse> {
            override fun createFromParcel(source: Parcel): DocumentResponse = DocumentResponse(source)
            override fun newArray(size: Int): Array<DocumentResponse?> = arrayOfNulls(size)
        }
    }
}
