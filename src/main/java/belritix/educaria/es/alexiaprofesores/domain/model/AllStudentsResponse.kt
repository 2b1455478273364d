package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AllStudentsResponse(
    override var ErrorCode: Int,
    override var Descripcion: String? = null,
    var NumeroPaginas: Int? = null,
    var PaginaActual: Int? = null,
    var NumeroResultados: Int? = null,
    var ResultadosTotales: Int? = null,
    var Coleccion: ArrayList<StudentResponseByAll>? = null
) : BaseResponse(ErrorCode, Descripcion), Parcelable {
    /**
     * Fields are read back in the same order writeToParcel writes them. Any change to one side
     * must be mirrored on the other.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readValue(Int::class.java.classLoader) as? Int,
        ArrayList<StudentResponseByAll>().apply {
            source.readList(this, StudentResponseByAll::class.java.classLoader)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(ErrorCode)
        dest.writeString(Descripcion)
        dest.writeValue(NumeroPaginas)
        dest.writeValue(PaginaActual)
        dest.writeValue(NumeroResultados)
        dest.writeValue(ResultadosTotales)
        dest.writeList(Coleccion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllStudentsResponse> = object : Parcelable.Creator<AllStudentsResponse> {
            override fun createFromParcel(source: Parcel): AllStudentsResponse {
                return AllStudentsResponse(source)
            }

            override fun newArray(size: Int): Array<AllStudentsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
