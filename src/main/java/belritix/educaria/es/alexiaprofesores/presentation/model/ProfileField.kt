/*
 * Title and value pair of a profile, which can be written to and rebuilt from a Parcel.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileField(var title: String? = null, var value: String? = null) : Parcelable {

    /**
     * Reads title then value, the order writeToParcel writes them; either may come back null, as
     * both are nullable strings.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileField> = object : Parcelable.Creator<ProfileField> {
            override fun createFromParcel(source: Parcel): ProfileField = ProfileField(source)
            override fun newArray(size: Int): Array<ProfileField?> = arrayOfNulls(size)
        }
    }
}
