package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CenterResponse(
    val Guid: String,
    val IdCentro: Int,
    val Ejercicio: Int,
    val NombreCentro: String,
    val Rol: String,
    val Ididoma: Int,
    val GuidPersona: String,
    val GuidUsuarioCuenta: String,
): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value. The properties are non-null, so orEmpty only satisfies the types:
     * a null read becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(), // Guid
        parcel.readInt(), // IdCentro
        parcel.readInt(), // Ejercicio
        parcel.readString().orEmpty(), // NombreCentro
        parcel.readString().orEmpty(), // Rol
        parcel.readInt(), // Ididoma
        parcel.readString().orEmpty(), // GuidPersona
        parcel.readString().orEmpty() // GuidUsuarioCuenta
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Guid)
        parcel.writeInt(IdCentro)
        parcel.writeInt(Ejercicio)
        parcel.writeString(NombreCentro)
        parcel.writeString(Rol)
        parcel.writeInt(Ididoma)
        parcel.writeString(GuidPersona)
        parcel.writeString(GuidUsuarioCuenta)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's unparceling looks up by
         * name.
         */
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
