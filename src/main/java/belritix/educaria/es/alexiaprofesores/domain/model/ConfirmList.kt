/*
 * Bundles a session token, session guid, session date, optional pin and API version into a
 * Parcelable. The Parcel constructor reads the five strings in the order writeToParcel writes
 * them, and CREATOR sends unparcelling to it.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

data class ConfirmList(
    var token: String,
    var guidSession: String,
    var dateSession: String,
    var pin: String?,
    val version: String = AppConstants.apiVersion
): Parcelable{
    /**
     * Every string read back as null becomes "", so nullability is not preserved: a ConfirmList
     * with pin = null is restored with pin = "".
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.token)
        dest.writeString(this.guidSession)
        dest.writeString(this.dateSession)
        dest.writeString(this.pin)
        // version is parcelled explicitly, so a restored instance keeps the written value rather
        // than the AppConstants.apiVersion default.
        dest.writeString(this.version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmList> = object : Parcelable.Creator<ConfirmList> {
            override fun createFromParcel(source: Parcel): ConfirmList {
                return ConfirmList(source)
            }
            override fun newArray(size: Int): Array<ConfirmList?> {
                return arrayOfNulls(size)
            }
        }
    }

}
