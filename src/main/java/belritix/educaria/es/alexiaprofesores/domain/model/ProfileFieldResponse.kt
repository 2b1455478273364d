/*
 * Holds one named profile field and its value, both optional and null by default, and makes the
 * pair Parcelable.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileFieldResponse(val nombre: String? = null,
                                val valor: String? = null) : Parcelable{
    /**
     * Reads nombre then valor, the order writeToParcel writes them; there is no fallback, so a
     * null written for either field is read back as null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nombre)
        dest.writeString(valor)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileFieldResponse> = object : Parcelable.Creator<ProfileFieldResponse> {
            override fun createFromParcel(source: Parcel): ProfileFieldResponse {
                return ProfileFieldResponse(source)
            }

            override fun newArray(size: Int): Array<ProfileFieldResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
