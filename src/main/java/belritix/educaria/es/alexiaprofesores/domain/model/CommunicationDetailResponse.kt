/*
 * Holds one communication's details plus an error code and message, and moves them through a
 * Parcel. All fields are nullable with defaults, so partial responses can be built by name. The
 * parcel constructor mirrors writeToParcel field for field. Nullable Int and Boolean values go
 * through writeValue and readValue, which keep null distinct from 0 or false.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The BaseResponse superclass receives errorCode and descripcion from this constructor.
 */
data class CommunicationDetailResponse(
    val errorCode: Int? = null,
    val mensaje: String? = null,

    val guidComunicado: String? = null,
    val fecha: String? = null,
    val titulo: String? = null,
    val descripcion: String? = null,
    val isContestable: Boolean? = null,
    val remitente: String? = null,
    val guidRemitente: String? = null,
    val rolRemitente: String? = null,
    val tieneAdjuntos: Boolean? = null,
    val destinatarios: String? = null,
    val destinatariosArray: List<String>? = null,
    val adjuntos: List<AttachmentResponse>? = null,
    val isEnviado: Boolean? = false,
) : Parcelable, BaseResponse(errorCode ,descripcion) {

    /**
     * Named arguments fix which property gets each value, but the read calls still run top to
     * bottom and must match the write order. The readValue results are cast, and each is null when
     * null was written.
     */
    constructor(parcel: Parcel) : this(
        errorCode = parcel.readValue(Int::class.java.classLoader) as Int?,
        mensaje = parcel.readString(),
        guidComunicado = parcel.readString(),
        fecha = parcel.readString(),
        titulo = parcel.readString(),
        descripcion = parcel.readString(),
        isContestable = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        remitente = parcel.readString(),
        guidRemitente = parcel.readString(),
        rolRemitente = parcel.readString(),
        tieneAdjuntos = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        destinatarios = parcel.readString(),
        destinatariosArray = parcel.createStringArrayList(),
        adjuntos = parcel.createTypedArrayList(AttachmentResponse.CREATOR),
        isEnviado = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue writes a type tag before the value, so a null errorCode round-trips as null
        // rather than 0.
        parcel.writeValue(errorCode)
        parcel.writeString(mensaje)
        parcel.writeString(guidComunicado)
        parcel.writeString(fecha)
        parcel.writeString(titulo)
        parcel.writeString(descripcion)
        parcel.writeValue(isContestable)
        parcel.writeString(remitente)
        parcel.writeString(guidRemitente)
        parcel.writeString(rolRemitente)
        parcel.writeValue(tieneAdjuntos)
        parcel.writeString(destinatarios)
        // writeStringList pairs with createStringArrayList. A null list reads back as null.
        parcel.writeStringList(destinatariosArray)
        // Elements are written by their own writeToParcel and rebuilt through
        // AttachmentResponse.CREATOR in the constructor.
        parcel.writeTypedList(adjuntos)
        // isEnviado defaults to false when built in code, but a parcelled null comes back as null,
        // not false.
        parcel.writeValue(isEnviado)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android finds this static CREATOR by name to call createFromParcel and newArray.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationDetailResponse> = object : Parcelable.Creator<CommunicationDetailResponse> {
            override fun createFromParcel(parcel: Parcel): CommunicationDetailResponse {
                return CommunicationDetailResponse(parcel)
            }

            override fun newArray(size: Int): Array<CommunicationDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
