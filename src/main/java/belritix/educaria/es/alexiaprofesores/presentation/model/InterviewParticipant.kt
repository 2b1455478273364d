/*
 * Guid and name of one interview participant, parcelled as part of an Interview's participant
 * list; the name parameter is stored once in the read-only name property.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

class InterviewParticipant(val guidParticipant: String, participantName: String) : Parcelable {

    val name: String = participantName

    /**
     * Reads guid then name, as they were written; a null string becomes empty so both properties
     * stay non-null.
     */
    constructor(source: Parcel) : this(source.readString() ?: "", source.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(guidParticipant)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewParticipant> = object : Parcelable.Creator<InterviewParticipant> {
            override fun createFromParcel(source: Parcel): InterviewParticipant = InterviewParticipant(source)
            override fun newArray(size: Int): Array<InterviewParticipant?> = arrayOfNulls(size)
        }
    }
}
