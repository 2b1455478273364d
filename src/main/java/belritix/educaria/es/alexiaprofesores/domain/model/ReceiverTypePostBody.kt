package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

class ReceiverTypePostBody(
    var Guid: String? = null,
    var Rol: String = ""
) : Parcelable {
    /**
     * A null Guid or Rol comes back as "" after a parcel round trip, not null.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The write order must match the read order in the Parcel constructor.
        writeString(Guid)
        writeString(Rol)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiverTypePostBody> = object : Parcelable.Creator<ReceiverTypePostBody> {
            override fun createFromParcel(source: Parcel): ReceiverTypePostBody = ReceiverTypePostBody(source)
            override fun newArray(size: Int): Array<ReceiverTypePostBody?> = arrayOfNulls(size)
        }
    }
}
