/*
 * Receiver can be written to and rebuilt from a Parcel; every field is non-null, and the reading
 * order matches writeToParcel.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A communication or interview receiver: type is the label shown, role the code (A, P, E);
 * isSending marks it as chosen.
 */
data class Receiver(
        var id: String = "",
        var name: String = "",
        var type: String = "",
        var role: String = "",
        var isSending: Boolean = false
) : Parcelable {

    /**
     * Reads id, name, type and role, then the flag; a null string from the Parcel becomes empty.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt() == 1
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(type)
        writeString(role)
        // isSending travels as an int, and on reading only 1 restores true.
        writeInt(if (isSending) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Receiver> = object : Parcelable.Creator<Receiver> {
            override fun createFromParcel(source: Parcel): Receiver = Receiver(source)
            override fun newArray(size: Int): Array<Receiver?> = arrayOfNulls(size)
        }
    }
}
