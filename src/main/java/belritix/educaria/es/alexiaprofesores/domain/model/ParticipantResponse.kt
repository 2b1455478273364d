/*
 * Holds a participant's guid, full name and role as nullable strings, and writes them to a Parcel
 * and reads them back in that order.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ParticipantResponse(
    val guid: String? = null,
    val nombreCompleto: String? = null,
    val rol: String? = null
): Parcelable {
    /**
     * The reads must follow the order writeToParcel writes in (guid, nombreCompleto, rol), and a
     * field written as null is read back as null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guid)
        dest.writeString(nombreCompleto)
        dest.writeString(rol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * CREATOR must stay a static field for Android to rebuild this object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipantResponse> = object : Parcelable.Creator<ParticipantResponse> {
            override fun createFromParcel(source: Parcel): ParticipantResponse {
                return ParticipantResponse(source)
            }

            override fun newArray(size: Int): Array<ParticipantResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
