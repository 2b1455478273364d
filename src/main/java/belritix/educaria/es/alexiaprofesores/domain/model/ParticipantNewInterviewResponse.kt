/*
 * Holds a participant's role, photo, full name and person GUID as nullable strings, and turns them
 * into a Parcel and back. writeToParcel and the Parcel constructor must keep the same fixed order:
 * rol, photo, fullName, guidPersona.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ParticipantNewInterviewResponse(
    val rol: String? = null,
    val photo: String? = null,
    val fullName: String? = null,
    val guidPersona: String? = null
): Parcelable {
    /**
     * All four fields are String?, so if two reads were swapped nothing would fail, but values
     * would land in the wrong fields, such as the photo ending up in fullName.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rol)
        dest.writeString(photo)
        dest.writeString(fullName)
        dest.writeString(guidPersona)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipantNewInterviewResponse> = object : Parcelable.Creator<ParticipantNewInterviewResponse> {
            override fun createFromParcel(source: Parcel): ParticipantNewInterviewResponse {
                return ParticipantNewInterviewResponse(source)
            }

            override fun newArray(size: Int): Array<ParticipantNewInterviewResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
