/*
 * Holds a response with an error code, an optional description, an optional result count, an
 * optional editable flag and a list of incidence values. It passes the error code and description
 * on to BaseResponse. It also implements Parcelable, and the Parcel constructor reads the fields
 * in the same order that writeToParcel writes them.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidencesValuesByStudentAndSessionResponse(
    val errorCode: Int,
    val descripcion: String?,
    val NumeroResultados: Int?,
    val isEditable: Boolean?,
    val coleccion: ArrayList<IncidenceValueResponse>
): Parcelable, BaseResponse(ErrorCode = errorCode, Descripcion = descripcion) {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        arrayListOf<IncidenceValueResponse>().apply {
            // readList appends the decoded elements to the freshly created empty list, using this
            // class loader to rebuild each IncidenceValueResponse.
            parcel.readList(this, IncidenceValueResponse::class.java.classLoader)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeString(descripcion)
        // writeValue keeps a null count or a null flag as null when the constructor reads them
        // back.
        parcel.writeValue(NumeroResultados)
        parcel.writeValue(isEditable)
        // writeList writes each element with writeValue, so every IncidenceValueResponse must be a
        // type that Parcel can write.
        parcel.writeList(coleccion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidencesValuesByStudentAndSessionResponse> =
            object : Parcelable.Creator<IncidencesValuesByStudentAndSessionResponse> {
                override fun createFromParcel(parcel: Parcel): IncidencesValuesByStudentAndSessionResponse {
                    return IncidencesValuesByStudentAndSessionResponse(parcel)
                }

                override fun newArray(size: Int): Array<IncidencesValuesByStudentAndSessionResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
