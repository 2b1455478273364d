/*
 * Holds a guid and a rol and writes them to a Parcel as two strings, guid first, which the Parcel
 * constructor reads back in the same order.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

class ReceiverTypePostBody(
    var guid: String? = null,
    var rol: String = ""
) : Parcelable {
    /**
     * A null guid or rol comes back as "" after a parcel round trip, not null.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(guid)
        writeString(rol)
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiverTypePostBody> = object : Parcelable.Creator<ReceiverTypePostBody> {
            override fun createFromParcel(source: Parcel): ReceiverTypePostBody = ReceiverTypePostBody(source)
            override fun newArray(size: Int): Array<ReceiverTypePostBody?> = arrayOfNulls(size)
        }
    }
}
