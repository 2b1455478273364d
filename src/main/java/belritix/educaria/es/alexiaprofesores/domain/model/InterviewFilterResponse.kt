/*
 * Parcelable interview filter option with a nullable Int id and a nullable description.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InterviewFilterResponse(
    val idFiltroEntrevista: Int?,
    val descripcion: String?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Id first, description second, the order the Parcel constructor expects.
        dest.writeValue(idFiltroEntrevista)
        dest.writeString(descripcion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewFilterResponse> = object : Parcelable.Creator<InterviewFilterResponse> {
            override fun createFromParcel(source: Parcel): InterviewFilterResponse = InterviewFilterResponse(source)
            override fun newArray(size: Int): Array<InterviewFilterResponse?> = arrayOfNulls(size)
        }
    }
}
