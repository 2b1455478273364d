/*
 * Bundles an institution code, a nickname, a password and a list of centers into a Parcelable so
 * they can be passed between screens. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class Login(var codInstitucion: String? = null,
                 var nickname: String? = null,
                 var password: String? = null,
                 var centerList: ArrayList<Center>? = null): Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(Center.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(codInstitucion)
        writeString(nickname)
        writeString(password)
        // A null centerList is written as a -1 length marker, which createTypedArrayList reads
        // back as null, so a null list stays null after the round trip.
        writeTypedList(centerList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Login> = object : Parcelable.Creator<Login> {
            override fun createFromParcel(source: Parcel): Login = Login(source)

            override fun newArray(size: Int): Array<Login?> = arrayOfNulls(size)
        }
    }
}
