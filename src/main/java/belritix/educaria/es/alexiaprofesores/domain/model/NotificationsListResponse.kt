package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationsListResponse(
    override val ErrorCode: Int,
    override val Descripcion: String?,
    val NumeroResultados: Int?,
    val ResultadosTotales: String?,
    val NumeroPaginas: Int?,
    val PaginaActual: Int?,
    val Coleccion: MutableList<NotificationResponse>?,
) : BaseResponse(ErrorCode, Descripcion), Parcelable {

    /**
     * Order must match writeToParcel exactly. ErrorCode is non-null, so plain readInt is enough.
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
        dest.writeInt(ErrorCode)
        dest.writeString(Descripcion)
        dest.writeValue(NumeroResultados)
        dest.writeString(ResultadosTotales)
        dest.writeValue(NumeroPaginas)
        dest.writeValue(PaginaActual)
        // A null Coleccion comes back as null, not as an empty list.
        dest.writeTypedList(Coleccion)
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
