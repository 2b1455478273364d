package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CommunicationDetailResponse(
    val ErrorCode: Int? = null,
    val Mensaje: String? = null,

    val GuidComunicado: String? = null,
    val Fecha: String? = null,
    val Titulo: String? = null,
    val Descripcion: String? = null,
    val IsContestable: Boolean? = null,
    val Remitente: String? = null,
    val GuidRemitente: String? = null,
    val RolRemitente: String? = null,
    val TieneAdjuntos: Boolean? = null,
    val Destinatarios: String? = null,
    val DestinatariosArray: List<String>? = null,
    val Adjuntos: List<AttachmentResponse>? = null,
    val IsEnviado: Boolean? = false,
) : Parcelable, BaseResponse(ErrorCode ,Descripcion) {

    /**
     * Fields are read in the same order writeToParcel writes them, so a new field must go at the
     * same position on both sides. Nullable Int and Boolean fields use readValue, which carries a
     * type tag so that null survives.
     */
    constructor(parcel: Parcel) : this(
        ErrorCode = parcel.readValue(Int::class.java.classLoader) as Int?,
        Mensaje = parcel.readString(),
        GuidComunicado = parcel.readString(),
        Fecha = parcel.readString(),
        Titulo = parcel.readString(),
        Descripcion = parcel.readString(),
        IsContestable = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        Remitente = parcel.readString(),
        GuidRemitente = parcel.readString(),
        RolRemitente = parcel.readString(),
        TieneAdjuntos = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        Destinatarios = parcel.readString(),
        DestinatariosArray = parcel.createStringArrayList(),
        Adjuntos = parcel.createTypedArrayList(AttachmentResponse.CREATOR),
        IsEnviado = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Unlike writeInt, writeValue records null. It must pair with readValue in the
        // constructor.
        parcel.writeValue(ErrorCode)
        parcel.writeString(Mensaje)
        parcel.writeString(GuidComunicado)
        parcel.writeString(Fecha)
        parcel.writeString(Titulo)
        parcel.writeString(Descripcion)
        parcel.writeValue(IsContestable)
        parcel.writeString(Remitente)
        parcel.writeString(GuidRemitente)
        parcel.writeString(RolRemitente)
        parcel.writeValue(TieneAdjuntos)
        parcel.writeString(Destinatarios)
        // Both list writers pair with their create calls above, so a null list comes back as null.
        parcel.writeStringList(DestinatariosArray)
        parcel.writeTypedList(Adjuntos)
        // IsEnviado defaults to false when built in code, but a parcelled null comes back as null,
        // not false.
        parcel.writeValue(IsEnviado)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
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
