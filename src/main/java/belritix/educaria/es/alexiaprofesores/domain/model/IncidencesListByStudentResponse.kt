/*
 * Carries one page of a student's incidences, the student's photo string and page counters, and
 * makes them Parcelable. The secondary constructor reads fields in the order writeToParcel writes
 * them, and CREATOR calls that constructor. paginaActual and coleccion are var, so holders can
 * replace them after construction.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidencesListByStudentResponse(
    val errorCode : Int,
    val descripcion: String?,

    var paginaActual: Int?,
    val numeroPaginas: Int?,
    val ResultadosTotales: Int?,
    val IsEditable : Boolean?,
    val foto: String?,
    var coleccion : ArrayList<IncidenceByStudentResponse>?

): Parcelable {
    /**
     * The nullable Int and Boolean fields use readValue, so null survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.createTypedArrayList(IncidenceByStudentResponse.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeString(descripcion)
        parcel.writeValue(paginaActual)
        parcel.writeValue(numeroPaginas)
        parcel.writeValue(ResultadosTotales)
        parcel.writeValue(IsEditable)
        parcel.writeString(foto)
        // writeTypedList writes a count followed by each item, and it must stay paired with
        // createTypedArrayList on the read side.
        parcel.writeTypedList(coleccion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncidencesListByStudentResponse> {
        override fun createFromParcel(parcel: Parcel): IncidencesListByStudentResponse {
            return IncidencesListByStudentResponse(parcel)
        }

        override fun newArray(size: Int): Array<IncidencesListByStudentResponse?> {
            return arrayOfNulls(size)
        }
    }


}
