package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CommunicationsByUserResponse(
    val ErrorCode: Int = 0,
    val Descripcion: String? = "",
    val NumeroPaginas: Int? = 0,
    var PaginaActual: Int? = 0,
    val NumeroResultados: Int? = 0,
    val ResultadosTotales: Int? = 0,
    var Coleccion: ArrayList<CommunicationResponse>? = null
):BaseResponse(ErrorCode,Descripcion),Parcelable{
    /**
     * Mirrors the writeToParcel order. ErrorCode uses readInt because it is non-null, while the
     * nullable Int fields use readValue so a null is kept.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(CommunicationResponse.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.ErrorCode)
        dest.writeString(this.Descripcion)
        dest.writeValue(this.NumeroPaginas)
        dest.writeValue(this.PaginaActual)
        dest.writeValue(this.NumeroResultados)
        dest.writeValue(this.ResultadosTotales)
        // A null Coleccion is written as a null marker and read back as null, not as an empty
        // list. Items are rebuilt with CommunicationResponse.CREATOR.
        dest.writeTypedList(this.Coleccion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationsByUserResponse> = object : Parcelable.Creator<CommunicationsByUserResponse> {
            override fun createFromParcel(source: Parcel): CommunicationsByUserResponse {
                return CommunicationsByUserResponse(source)
            }
            override fun newArray(size: Int): Array<CommunicationsByUserResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
