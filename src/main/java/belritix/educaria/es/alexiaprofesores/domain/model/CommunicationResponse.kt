package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CommunicationResponse(
    val GuidComunicado: String? = "",
    val Fecha: String? = "",
    val Titulo: String? = "",
    val DescripcionCorta: String? = "",
    val IsContestable: Boolean? = null,
    val GuidRemitente: String? = "",
    val Remitente: String? = "",
    val TieneAdjuntos: Boolean? = null,
    val isLeido: Boolean? = null,
    val RolRemitente:String? = null,
    val IsEnviado: Boolean? = null,
    var isFooter: Boolean? = false
):Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering or adding a field on
     * one side only shifts every later value. Booleans go through readValue so a null survives the
     * round trip.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(this.GuidComunicado)
        dest.writeString(this.Fecha)
        dest.writeString(this.Titulo)
        dest.writeString(this.DescripcionCorta)
        dest.writeValue(this.IsContestable)
        dest.writeString(this.GuidRemitente)
        dest.writeString(this.Remitente)
        dest.writeValue(this.TieneAdjuntos)
        dest.writeValue(this.isLeido)
        dest.writeString(this.RolRemitente)
        dest.writeValue(this.IsEnviado)
        // isFooter is written too, so a restored item keeps its footer flag rather than getting
        // the false default.
        dest.writeValue(this.isFooter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationResponse> = object : Parcelable.Creator<CommunicationResponse> {
            override fun createFromParcel(source: Parcel): CommunicationResponse {
                return CommunicationResponse(source)
            }
            override fun newArray(size: Int): Array<CommunicationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
