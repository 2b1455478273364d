/*
 * Carries an attachment's three strings across a Parcel: writeToParcel and the Parcel constructor
 * must agree on the order nombre, alias, URL, and CREATOR hands every read to that constructor.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AttachmentResponse (val nombre:String, val alias:String, val URL:String):Parcelable {
    /**
     * A null string read back becomes "", so the non-null properties always hold.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: ""
    )

    /**
     * Changing this order without changing the constructor would swap fields on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeString(nombre)
        dest.writeString(alias)
        dest.writeString(URL)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentResponse> = object : Parcelable.Creator<AttachmentResponse> {
            override fun createFromParcel(source: Parcel): AttachmentResponse =
                    AttachmentResponse(source)

            override fun newArray(size: Int): Array<AttachmentResponse?> = arrayOfNulls(size)
        }
    }

}
