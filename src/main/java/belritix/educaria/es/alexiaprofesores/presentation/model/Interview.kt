/*
 * Interview is one interview row that can be written to and rebuilt from a Parcel. Parameters
 * without val are copied once into read-only properties under other names, so construction uses
 * one set of names and reading uses the other. The class is open, and FooterInterview extends it
 * without adding fields.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One interview of the list. The list view reads some fields under other names than the mapper
 * builds them with (dateFormatted = dateString, motive = reason, isEditable = isAceptable,
 * isOwn = isOwner, profileImgURL = photoContact, interviewParticipants = participants).
 */
open class Interview(
        val guidInterview: String = "",
        val date: String = "",
        dateFormatted: String = "",
        val guidStudent: String = "",
        val course: String = "",
        val group: String = "",
        val interviewStatus: Char = ' ',
        motive: String = "",
        isEditable: Boolean = false,
        val isCancelable: Boolean = false,
        isOwn: Boolean = false,
        profileImgURL: String = "",
        interviewParticipants: ArrayList<InterviewParticipant> = ArrayList()
) : Parcelable {

    /**
     * Set once at construction and never reassigned; participants refers to the very list passed
     * in, so changes to that list show here.
     */
    val dateString = dateFormatted
    val reason = motive
    val isAceptable = isEditable
    val isOwner = isOwn
    val photoContact = profileImgURL
    val participants = interviewParticipants

    /**
     * Reads in writeToParcel's order.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt().toChar(),
            source.readString() ?: "",
            source.readInt() == 1,
            source.readInt() == 1,
            source.readInt() == 1,
            source.readString() ?: "",
            source.createTypedArrayList(InterviewParticipant.CREATOR) ?: ArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(guidInterview)
        writeString(date)
        writeString(dateString)
        writeString(guidStudent)
        writeString(course)
        writeString(group)
        // The status Char goes as its code, and readInt().toChar() restores it; the default ' ' is
        // written as 32.
        writeInt(interviewStatus.toInt())
        writeString(reason)
        // Each flag is written as 1 or 0, and on reading only 1 gives true.
        writeInt(if (isAceptable) 1 else 0)
        writeInt(if (isCancelable) 1 else 0)
        writeInt(if (isOwner) 1 else 0)
        writeString(photoContact)
        // Each participant is rebuilt through InterviewParticipant.CREATOR; if the list reads back
        // as null, the constructor substitutes an empty one.
        writeTypedList(participants)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Interview> = object : Parcelable.Creator<Interview> {
            override fun createFromParcel(source: Parcel): Interview = Interview(source)
            override fun newArray(size: Int): Array<Interview?> = arrayOfNulls(size)
        }
    }
}
