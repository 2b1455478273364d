/*
 * Passes a centre's numeric id and name between components as a Parcelable, with both values
 * allowed to be null.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A school centre the user can log in to.
 */
data class Center(var idCentro: Int? = null,
                  var nombreCentro: String? = null) : Parcelable {

    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Uses writeValue rather than writeInt, so a null idCentro is written as null and the
        // constructor's readValue gives null back.
        writeValue(idCentro)
        writeString(nombreCentro)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Center> = object : Parcelable.Creator<Center> {
            override fun createFromParcel(source: Parcel): Center = Center(source)

            override fun newArray(size: Int): Array<Center?> = arrayOfNulls(size)
        }
    }
}
