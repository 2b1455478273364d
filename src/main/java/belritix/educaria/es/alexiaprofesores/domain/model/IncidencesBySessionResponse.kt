/*
 * Carries a paged list of incidences for one session and makes it Parcelable. The error code and
 * description are also passed to BaseResponse. The secondary constructor reads fields in the order
 * writeToParcel writes them, and CREATOR builds instances through that constructor.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidencesBySessionResponse(
    val errorCode : Int,
    val descripcion: String?,

    val NumeroResultados: Int?,
    val ResultadosTotales: Int?,
    val IsEditable : Boolean?,
    val coleccion : ArrayList<IncidenceResponse>?

):BaseResponse(errorCode, descripcion), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        arrayListOf<IncidenceResponse>().apply {
            parcel.readList(this as List<IncidenceResponse>, IncidenceResponse::class.java.classLoader)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeString(descripcion)
        parcel.writeValue(NumeroResultados)
        parcel.writeValue(ResultadosTotales)
        parcel.writeValue(IsEditable)
        // writeList stores each element with writeValue, which is why the read side needs a class
        // loader rather than a CREATOR.
        parcel.writeList(coleccion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncidencesBySessionResponse> {
        override fun createFromParcel(parcel: Parcel): IncidencesBySessionResponse {
            return IncidencesBySessionResponse(parcel)
        }

        override fun newArray(size: Int): Array<IncidencesBySessionResponse?> {
            return arrayOfNulls(size)
        }
    }


}
