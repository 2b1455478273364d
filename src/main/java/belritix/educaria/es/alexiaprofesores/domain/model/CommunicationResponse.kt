/*
 * Holds one communication entry (its ids, date, title, summary, sender and read, reply, attachment
 * and sent flags) and makes it Parcelable so it can be passed between Android components. The
 * Parcel constructor must read the twelve fields in exactly the order writeToParcel writes them.
 * CREATOR sends unparcelling to that constructor, which lets CommunicationsByUserResponse rebuild
 * its list of entries.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CommunicationResponse(
    val guidComunicado: String? = "",
    val fecha: String? = "",
    val titulo: String? = "",
    val descripcionCorta: String? = "",
    val isContestable: Boolean? = null,
    val guidRemitente: String? = "",
    val remitente: String? = "",
    val tieneAdjuntos: Boolean? = null,
    val isLeido: Boolean? = null,
    val rolRemitente:String? = null,
    val isEnviado: Boolean? = null,
    var isFooter: Boolean? = false
):Parcelable{
    /**
     * Nullable Booleans are read with readValue so a written null comes back as null. isFooter is
     * also read from the parcel, so its false default applies only to direct construction.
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

        dest.writeString(this.guidComunicado)
        dest.writeString(this.fecha)
        dest.writeString(this.titulo)
        dest.writeString(this.descripcionCorta)
        // writeValue stores a type tag before the Boolean, so a null isContestable round-trips as
        // null rather than false.
        dest.writeValue(this.isContestable)
        dest.writeString(this.guidRemitente)
        dest.writeString(this.remitente)
        dest.writeValue(this.tieneAdjuntos)
        dest.writeValue(this.isLeido)
        dest.writeString(this.rolRemitente)
        dest.writeValue(this.isEnviado)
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
