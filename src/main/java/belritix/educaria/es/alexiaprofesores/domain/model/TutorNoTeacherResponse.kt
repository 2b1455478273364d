/*
 * Parcelable tutor record with four nullable strings: guid, full name, role and type.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TutorNoTeacherResponse(
    val guidTutor: String?,
    val nombreCompleto: String?,
    val rol: String?,
    val tipo: String?
) : Parcelable {
    /**
     * Reads guid, name, role and type in writeToParcel's order; every value is a string, so a
     * reordering would pass silently with swapped fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Keep this sequence identical to the constructor when adding or removing fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guidTutor)
        dest.writeString(nombreCompleto)
        dest.writeString(rol)
        dest.writeString(tipo)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TutorNoTeacherResponse> = object : Parcelable.Creator<TutorNoTeacherResponse> {
            override fun createFromParcel(source: Parcel): TutorNoTeacherResponse = TutorNoTeacherResponse(source)
            override fun newArray(size: Int): Array<TutorNoTeacherResponse?> = arrayOfNulls(size)
        }
    }
}
