/*
 * Carries the general and subject filters for a student query, with an error code and a
 * description, through an Android Parcel. CREATOR calls the Parcel constructor. It reads the four
 * fields in the order writeToParcel writes them and passes them to the primary constructor.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * errorCode and descripcion are also passed to BaseResponse. Only the fields declared here are
 * parcelled, and the constructor rebuilds the base from them.
 */
data class StudentsFiltersResponse(
    val errorCode: Int,
    val descripcion: String?,
    val generales: List<GeneralFilterResponse>?,
    val asignaturas: List<SubjectFilterResponse>?,
) : BaseResponse(errorCode, descripcion), Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.createTypedArrayList(GeneralFilterResponse.CREATOR),
        source.createTypedArrayList(SubjectFilterResponse.CREATOR),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeString(descripcion)
        // writeTypedList writes a null marker or a length before the items. A null list therefore
        // reads back as null, and an empty list reads back as empty.
        dest.writeTypedList(generales)
        dest.writeTypedList(asignaturas)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentsFiltersResponse> =
            object : Parcelable.Creator<StudentsFiltersResponse> {
                override fun createFromParcel(source: Parcel): StudentsFiltersResponse = StudentsFiltersResponse(source)
                override fun newArray(size: Int): Array<StudentsFiltersResponse?> = arrayOfNulls(size)
            }
    }
}
