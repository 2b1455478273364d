/*
 * Holds a student's document list as a response: the error code and description, which also go to
 * BaseResponse, two optional result counts and the collection of DocumentResponse items. It is
 * Parcelable, so writeToParcel and the Parcel constructor must keep one field order.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StudentDocumentsResponse(
    val errorCode: Int,
    val descripcion: String? = null,
    val NumeroResultados: Int? = null,
    val ResultadosTotales: Int? = null,
    val coleccion: ArrayList<DocumentResponse>
) : BaseResponse(errorCode, descripcion), Parcelable {
    /**
     * Reads in writeToParcel's order. readValue keeps a missing count as null instead of 0. The
     * non-null assertion holds because coleccion is never null when written.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(DocumentResponse.CREATOR)!!
    )

    /**
     * writeValue stores each count with a type tag, so a null count survives the round trip, which
     * writeInt could not do.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(errorCode)
        writeString(descripcion)
        writeValue(NumeroResultados)
        writeValue(ResultadosTotales)
        // The collection goes last as a typed list, matching the constructor's final read with
        // DocumentResponse.CREATOR.
        writeTypedList(coleccion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentDocumentsResponse> = object : Parcelable.Creator<StudentDocumentsResponse> {
            override fun createFromParcel(source: Parcel): StudentDocumentsResponse = StudentDocumentsResponse(source)
            override fun newArray(size: Int): Array<StudentDocumentsResponse?> = arrayOfNulls(size)
        }
    }
}
