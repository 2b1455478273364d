/*
 * A notification record that Android can pass between components by flattening it into a Parcel
 * and rebuilding it from there. writeToParcel writes guid, then tipo, then eight strings in a
 * fixed order. The Parcel constructor reads them back in that same order, and CREATOR hands that
 * constructor to the framework.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so an instance can be built with no arguments; tipo defaults to -1
 * rather than 0.
 */
data class NotificationResponse(
    val guid: String = "",
    val tipo: Int = -1,
    val nombre: String = "",
    val fecha: String = "",
    val participantes: String = "",
    val nombreAlumno: String = "",
    val foto: String = "",
    val FechaEntrevista: String = "",
    val sFechaEntrevista: String = "",
    val nombreSesion: String = "",
) : Parcelable {
    /**
     * Reads happen strictly in writeToParcel's order, so a field added or moved on only one side
     * shifts every later read. A null string read back becomes "", so the fields stay non-null.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readInt(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guid)
        // tipo goes through writeInt/readInt unchanged, including its -1 default.
        dest.writeInt(tipo)
        dest.writeString(nombre)
        dest.writeString(fecha)
        dest.writeString(participantes)
        dest.writeString(nombreAlumno)
        dest.writeString(foto)
        dest.writeString(FechaEntrevista)
        dest.writeString(sFechaEntrevista)
        dest.writeString(nombreSesion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationResponse> =
            object : Parcelable.Creator<NotificationResponse> {
                override fun createFromParcel(source: Parcel): NotificationResponse =
                    NotificationResponse(source)

                // The returned array is all nulls, for the framework to fill.
                override fun newArray(size: Int): Array<NotificationResponse?> = arrayOfNulls(size)
            }
    }
}
