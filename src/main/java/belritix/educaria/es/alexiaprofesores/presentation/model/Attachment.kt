/*
 * Passes an attachment's id, name and url between components as a Parcelable. All three are
 * nullable strings, and null survives because writeString and readString keep it.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class Attachment(var id: String? = null, var name: String? = null, var url: String? = null) : Parcelable {

    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readString())

    /**
     * The write order must match the Parcel constructor's read order: id, name, url.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = object : Parcelable.Creator<Attachment> {
            override fun createFromParcel(source: Parcel): Attachment = Attachment(source)
            override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
        }
    }
}
