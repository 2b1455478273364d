/*
 * Carries a session's student list with an error code, a description and two optional counts
 * through an Android Parcel. CREATOR hands the parcel to the secondary constructor. That
 * constructor reads errorCode, descripcion, both counts and the list in exactly the order
 * writeToParcel writes them, so a change to either side must be matched on the other.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StudentsBySessionResponse(
    val errorCode: Int,
    val descripcion: String? = null,
    val NumeroResultados: Int? = null,
    val ResultadosTotales: Int? = null,
    val coleccion: ArrayList<StudentResponse>? = null,
) : Parcelable {
    /**
     * readValue gives back a boxed Integer or null, so the cast to Int? keeps a count that was
     * null on write null after the read.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(StudentResponse.CREATOR),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeString(descripcion)
        // The counts use writeValue because writeInt cannot carry null. errorCode is non-null, so
        // writeInt is enough for it.
        dest.writeValue(NumeroResultados)
        dest.writeValue(ResultadosTotales)
        dest.writeTypedList(coleccion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentsBySessionResponse> =
            object : Parcelable.Creator<StudentsBySessionResponse> {
                override fun createFromParcel(source: Parcel): StudentsBySessionResponse = StudentsBySessionResponse(source)
                override fun newArray(size: Int): Array<StudentsBySessionResponse?> = arrayOfNulls(size)
            }
    }
}
