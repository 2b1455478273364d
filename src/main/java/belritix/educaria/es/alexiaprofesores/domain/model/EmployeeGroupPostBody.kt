/*
 * Mutable Parcelable pair of a guid and a role, both defaulting to null so the body can be created
 * empty and filled in afterwards.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EmployeeGroupPostBody(
    var guid: String? = null,
    var rol: String? = null
) : Parcelable {
    /**
     * Restores guid then role in the order writeToParcel uses; a null string written comes back as
     * null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guid)
        dest.writeString(rol)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeGroupPostBody> = object : Parcelable.Creator<EmployeeGroupPostBody> {
            override fun createFromParcel(source: Parcel): EmployeeGroupPostBody = EmployeeGroupPostBody(source)
            override fun newArray(size: Int): Array<EmployeeGroupPostBody?> = arrayOfNulls(size)
        }
    }
}
