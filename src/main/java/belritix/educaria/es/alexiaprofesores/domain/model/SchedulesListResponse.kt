/*
 * Holds a paged list of ScheduleResponse items together with an error code, a description and page
 * counters, all nullable. writeToParcel and the Parcel constructor walk the fields in the same
 * order, and the Int? fields use writeValue/readValue so that a null survives.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

class SchedulesListResponse(
    val errorCode: Int? = null,
    val descripcion: String? = null,
    var paginaActual: Int? = null,
    val numeroPaginas: Int? = null,
    val ResultadosTotales: Int? = null,
    var coleccion: List<ScheduleResponse>? = null
) : Parcelable {
    /**
     * The as Int? casts depend on the reads matching writeToParcel's order; for example,
     * paginaActual is the second readValue.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(ScheduleResponse.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeValue stores a type tag ahead of the Int, so a null can be written and read back,
        // which writeInt cannot do.
        writeValue(errorCode)
        writeString(descripcion)
        writeValue(paginaActual)
        writeValue(numeroPaginas)
        writeValue(ResultadosTotales)
        // A null coleccion reads back as null, not as an empty list.
        writeTypedList(coleccion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchedulesListResponse> = object : Parcelable.Creator<SchedulesListResponse> {
            override fun createFromParcel(source: Parcel): SchedulesListResponse = SchedulesListResponse(source)
            override fun newArray(size: Int): Array<SchedulesListResponse?> = arrayOfNulls(size)
        }
    }
}
