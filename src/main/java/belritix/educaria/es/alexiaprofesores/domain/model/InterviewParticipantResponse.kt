/*
 * Carries one interview participant's identifier, full name and role as a Parcelable.
 * writeToParcel writes the three strings in declaration order, and the Parcel constructor, which
 * CREATOR calls, reads them back in that same order.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Representa un participante incluido en una entrevista.
 */
data class InterviewParticipantResponse(
    val guid: String,
    val nombreCompleto: String,
    val rol: String
) : Parcelable {
    /**
     * Any null string read from the parcel becomes an empty string, so a participant rebuilt here
     * never holds null fields.
     */
    constructor(source: Parcel) : this(
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guid)
        dest.writeString(nombreCompleto)
        dest.writeString(rol)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewParticipantResponse> = object : Parcelable.Creator<InterviewParticipantResponse> {
            override fun createFromParcel(source: Parcel) = InterviewParticipantResponse(source)

            override fun newArray(size: Int): Array<InterviewParticipantResponse?> = arrayOfNulls(size)
        }
    }
}
