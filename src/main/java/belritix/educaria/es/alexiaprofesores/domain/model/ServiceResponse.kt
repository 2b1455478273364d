/*
 * Parcelable holder of one nullable service name string.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceResponse(
    val serviceName: String?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()
    )

    /**
     * Writes the single string that the Parcel constructor reads; null is written and read back as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceResponse> = object : Parcelable.Creator<ServiceResponse> {
            override fun createFromParcel(source: Parcel): ServiceResponse = ServiceResponse(source)
            override fun newArray(size: Int): Array<ServiceResponse?> = arrayOfNulls(size)
        }
    }
}
