/*
 * Carries one center entry (identifiers, name, role, language number and two account GUIDs)
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must handle
 * the eight fields in the same order. CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CenterResponse(
    val guid: String,
    val idCentro: Int,
    val Ejercicio: Int,
    val nombreCentro: String,
    val rol: String,
    val Ididoma: Int,
    val guidPersona: String,
    val GuidUsuarioCuenta: String,
): Parcelable {

    /**
     * Reads fields strictly in writeToParcel order. orEmpty turns a null string read into an empty
     * string, so the non-null String properties never receive null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(), // guid
        parcel.readInt(), // idCentro
        parcel.readInt(), // Ejercicio
        parcel.readString().orEmpty(), // nombreCentro
        parcel.readString().orEmpty(), // rol
        parcel.readInt(), // Ididoma
        parcel.readString().orEmpty(), // guidPersona
        parcel.readString().orEmpty() // GuidUsuarioCuenta
    )

    /**
     * Ints and strings carry no tags. Adding, removing or reordering a write without the same
     * change in the constructor shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guid)
        parcel.writeInt(idCentro)
        parcel.writeInt(Ejercicio)
        parcel.writeString(nombreCentro)
        parcel.writeString(rol)
        parcel.writeInt(Ididoma)
        parcel.writeString(guidPersona)
        parcel.writeString(GuidUsuarioCuenta)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CenterResponse> = object : Parcelable.Creator<CenterResponse> {
            override fun createFromParcel(parcel: Parcel): CenterResponse {
                return CenterResponse(parcel)
            }

            override fun newArray(size: Int): Array<CenterResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
