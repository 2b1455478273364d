/*
 * Carries a paged server reply that lists StudentResponseByAll items, with the error code and
 * description handed to BaseResponse. Parcel support mirrors writeToParcel in the secondary
 * constructor field by field, so adding or reordering a field means changing both together.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AllStudentsResponse(
    var errorCode: Int,
    var descripcion: String? = null,
    var numeroPaginas: Int? = null,
    var paginaActual: Int? = null,
    var NumeroResultados: Int? = null,
    var ResultadosTotales: Int? = null,
    var coleccion: ArrayList<StudentResponseByAll>? = null
) : BaseResponse(errorCode, descripcion), Parcelable {
    /**
     * The first value is cast with a non-null cast, since errorCode is always written. The last
     * four are cast with as? because they may be null. coleccion always comes back as a non-null
     * list.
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
        dest.writeValue(errorCode)
        dest.writeString(descripcion)
        dest.writeValue(numeroPaginas)
        dest.writeValue(paginaActual)
        dest.writeValue(NumeroResultados)
        dest.writeValue(ResultadosTotales)
        // writeList stores the list items with their class information; the constructor reads them
        // using the StudentResponseByAll class loader.
        dest.writeList(coleccion)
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
