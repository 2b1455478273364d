package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationsListResponse(
    val errorCode: Int,
    val descripcion: String?,
    val NumeroResultados: Int?,
    val ResultadosTotales: String?,
    val numeroPaginas: Int?,
    val paginaActual: Int?,
    val coleccion: MutableList<NotificationResponse>?,
) : BaseResponse(errorCode, descripcion), Parcelable {

    /**
     * Order must match writeToParcel exactly. errorCode is non-null, so plain readInt is enough.
     * The nullable Int fields use readValue so that null survives the round trip.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(NotificationResponse.CREATOR),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeString(descripcion)
        dest.writeValue(NumeroResultados)
        dest.writeString(ResultadosTotales)
        dest.writeValue(numeroPaginas)
        dest.writeValue(paginaActual)
        // A null coleccion comes back as null, not as an empty list.
        dest.writeTypedList(coleccion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsListResponse> =
            object : Parcelable.Creator<NotificationsListResponse> {
                override fun createFromParcel(source: Parcel): NotificationsListResponse =
                    NotificationsListResponse(source)

                override fun newArray(size: Int): Array<NotificationsListResponse?> = arrayOfNulls(size)
            }
    }

}
