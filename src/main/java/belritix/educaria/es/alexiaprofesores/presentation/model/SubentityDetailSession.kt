/*
 * Carries a session's details: session, task and activity ids, name, description, three date
 * strings, two evaluation flags, duration and visibility. It makes them parcelable. writeToParcel
 * and the Parcel constructor must agree on field order, and the companion object named CREATOR
 * rebuilds instances.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

open class SubentityDetailSession(
    var GuidSesion: String? = null,
    var GuidTarea: String? = null,
    var GuidActividad: String? = null,
    var Nombre: String? = null,
    var Descripcion: String? = null,
    var Fecha: String? = null,
    var FechaActual: String? = null,
    var FechaEntrega: String? = null,
    var IsEvaluable: Boolean? = null,
    var HaSidoEvaluda: Boolean? = null,
    var Duracion: Int? = null,
    var Visibilidad: Int? = null
) : Parcelable {

    /**
     * The nullable Boolean and Int fields use readValue, which matches the type tag written by
     * writeValue, so a null written comes back as null. The as? cast also yields null if the
     * stored value has another type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * The eight strings come first, then the four tagged values, and the constructor expects
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(GuidSesion)
        parcel.writeString(GuidTarea)
        parcel.writeString(GuidActividad)
        parcel.writeString(Nombre)
        parcel.writeString(Descripcion)
        parcel.writeString(Fecha)
        parcel.writeString(FechaActual)
        parcel.writeString(FechaEntrega)
        parcel.writeValue(IsEvaluable)
        parcel.writeValue(HaSidoEvaluda)
        parcel.writeValue(Duracion)
        parcel.writeValue(Visibilidad)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin emit a static field with that name, which
     * the Android runtime needs in order to rebuild the class.
     */
    companion object CREATOR : Parcelable.Creator<SubentityDetailSession> {
        override fun createFromParcel(parcel: Parcel): SubentityDetailSession {
            return SubentityDetailSession(parcel)
        }

        override fun newArray(size: Int): Array<SubentityDetailSession?> {
            return arrayOfNulls(size)
        }
    }

}
