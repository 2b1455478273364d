/*
 * InterviewEvent parcels in two layers. writeToParcel lets Event write its fields through
 * writeEvent and then appends student name, state and own flag. The Parcel constructor calls
 * readEvent before reading those three back in the same order.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An interview of the agenda: the student, its state and whether the teacher called it.
 */
class InterviewEvent() : Event() {
    var studentName: String? = null
    var interviewState: Char? = null
    var isOwnInterview: Boolean? = null

    constructor(source: Parcel) : this() {
        readEvent(source)
        studentName = source.readString()
        // The state is written as a one-character string and read back as its first character; a
        // null state stays null.
        interviewState = source.readString()?.get(0)
        isOwnInterview = source.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeEvent(dest)
        dest.writeString(studentName)
        dest.writeString(interviewState?.toString())
        dest.writeValue(isOwnInterview)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewEvent> = object : Parcelable.Creator<InterviewEvent> {
            override fun createFromParcel(source: Parcel): InterviewEvent = InterviewEvent(source)
            override fun newArray(size: Int): Array<InterviewEvent?> = arrayOfNulls(size)
        }
    }
}
