package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CommunicationsByUserResponse(
    val errorCode: Int = 0,
    val descripcion: String? = "",
    val numeroPaginas: Int? = 0,
    var paginaActual: Int? = 0,
    val NumeroResultados: Int? = 0,
    val ResultadosTotales: Int? = 0,
    var coleccion: ArrayList<CommunicationResponse>? = null
):BaseResponse(errorCode,descripcion),Parcelable{
    /**
     * Mirrors the writeToParcel order. errorCode uses readInt because it is non-null, while the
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
        dest.writeInt(this.errorCode)
        dest.writeString(this.descripcion)
        dest.writeValue(this.numeroPaginas)
        dest.writeValue(this.paginaActual)
        dest.writeValue(this.NumeroResultados)
        dest.writeValue(this.ResultadosTotales)
        // A null coleccion is written as a null marker and read back as null, not as an empty
        // list. Items are rebuilt with CommunicationResponse.CREATOR.
        dest.writeTypedList(this.coleccion)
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
